/*
 * Builds a no-argument action that first sets a shared MutableState to false and then runs a
 * callback, so the flag already reads false when the callback executes. Every kind, including any
 * value caught by the default branch, performs these same two steps in the same order, so kind has
 * no effect on the result.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissActionLambda implements Function0 {
   public final int kind;
   public final Function0 action;
   public final MutableState state;

   public DismissActionLambda(Function0 action, MutableState state, int kind) {
      this.kind = kind;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Clearing state before calling action means a callback that reads the state sees
            // false, and if action throws, the state has already been cleared.
            this.state.setValue(Boolean.FALSE);
            this.action.invoke();
            return Unit.INSTANCE;
         case 1:
            this.state.setValue(Boolean.FALSE);
            this.action.invoke();
            return Unit.INSTANCE;
         case 2:
            this.state.setValue(Boolean.FALSE);
            this.action.invoke();
            return Unit.INSTANCE;
         case 3:
            this.state.setValue(Boolean.FALSE);
            this.action.invoke();
            return Unit.INSTANCE;
         case 4:
            this.state.setValue(Boolean.FALSE);
            this.action.invoke();
            return Unit.INSTANCE;
         case 5:
            this.state.setValue(Boolean.FALSE);
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.state.setValue(Boolean.FALSE);
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
