package app.courier.session;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.zalnonor.kurye.data.PendingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingActionMatcher implements Function1 {
   public final int id;
   public final String actionName;

   public PendingActionMatcher(String actionName, int id) {
      this.id = id;
      this.actionName = actionName;
   }

   @Override
   public final Object invoke(Object value) {
      // id selects the role. 0 tests the id of a PendingAction against actionName; any other id
      // sets a semantics content description.
      switch(this.id) {
      case 0:
         PendingAction action = (PendingAction)value;
         Intrinsics.checkNotNullParameter(action, "it");
         return Intrinsics.areEqual(action.id, this.actionName);
      default:
         SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)value;
         Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
         SemanticsPropertiesKt.setContentDescription(receiver, "Mutfak fişi " + this.actionName);
         return Unit.INSTANCE;
      }
   }
}
