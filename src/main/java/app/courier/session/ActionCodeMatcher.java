package app.courier.session;

import com.zalnonor.kurye.data.PendingAction;

public final class ActionCodeMatcher implements R3.c_2 {
   public final int code;

   public ActionCodeMatcher(int code) {
      this.code = code;
   }

   @Override
   public final Object i(Object value) {
      PendingAction action = (PendingAction)value;
      S3.i_2.e(action, "it");
      // Compares the numeric code field, not the id that PendingActionMatcher uses.
      return action.code == this.code;
   }
}
