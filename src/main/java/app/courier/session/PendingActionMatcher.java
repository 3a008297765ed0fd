/*
 * Function object with two roles chosen by id: matching a PendingAction whose string id equals
 * actionId, or writing a Compose content description built from actionId.
 */
package app.courier.session;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.zalnonor.kurye.data.PendingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingActionMatcher implements Function1 {
   /**
    * Fixed at construction; it decides which cast invoke applies to its argument, so a value of
    * the wrong type fails with ClassCastException.
    */
   public final int id;
   public final String actionId;

   public PendingActionMatcher(String actionId, int id) {
      this.id = id;
      this.actionId = actionId;
   }

   @Override
   public final Object invoke(Object value) {
      // id selects the role. 0 tests the id of a PendingAction against actionId; any other id
      // sets a semantics content description.
      switch(this.id) {
      case 0:
         PendingAction action = (PendingAction)value;
         Intrinsics.checkNotNullParameter(action, "it");
         // areEqual is null-safe, so a null actionId matches only an action whose id is also null.
         return Intrinsics.areEqual(action.id, this.actionId);
      default:
         SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)value;
         Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
         // In this role actionId is appended to a fixed label, and the function returns Unit, not
         // a Boolean.
         SemanticsPropertiesKt.setContentDescription(receiver, "Mutfak fişi " + this.actionId);
         return Unit.INSTANCE;
      }
   }
}
