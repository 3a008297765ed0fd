/*
 * Predicate over a PendingAction that reports whether its delivery id equals the code given at
 * construction, returning the result as a boxed Boolean.
 */
package app.courier.session;

import com.zalnonor.kurye.data.PendingAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCodeMatcher implements Function1 {
   public final int code;

   public ActionCodeMatcher(int code) {
      this.code = code;
   }

   @Override
   public final Object invoke(Object value) {
      PendingAction action = (PendingAction)value;
      // A null element is rejected here, so the comparison below never sees null.
      Intrinsics.checkNotNullParameter(action, "it");
      // Compares the delivery id, not the action id that PendingActionMatcher uses.
      return action.deliveryId == this.code;
   }
}
