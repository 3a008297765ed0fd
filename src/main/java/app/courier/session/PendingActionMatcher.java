package app.courier.session;

import com.zalnonor.kurye.data.PendingAction;

public final class PendingActionMatcher implements R3.c_2 {
   public final int id;
   public final String actionName;

   public PendingActionMatcher(String actionName, int id) {
      this.id = id;
      this.actionName = actionName;
   }

   @Override
   public final Object i(Object value) {
      // id selects the role. 0 tests the id of a PendingAction against actionName; any other id
      // works on a z0.h_2 receiver.
      switch(this.id) {
      case 0:
         PendingAction action = (PendingAction)value;
         S3.i_2.e(action, "it");
         return S3.i_2.a(action.id, this.actionName);
      default:
         z0.h_2 receiver = (z0.h_2)value;
         S3.i_2.e(receiver, "$this$semantics");
         z0.q_2.d(receiver, "Mutfak fişi " + this.actionName);
         return E3.z.a;
      }
   }
}
