/*
 * Action result for a failed attempt that carries a non-null message; equality, hash and text form
 * all depend on the message alone, so two failures with the same text are equal.
 */
package app.courier.session;

import kotlin.jvm.internal.Intrinsics;

public final class ActionFailed extends ActionResult {
   public final String message;

   public ActionFailed(String message) {
      super();
      // Rejecting null here is what lets hashCode call message.hashCode() without a null check.
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ActionFailed) {
            ActionFailed failed = (ActionFailed)other;
            if (Intrinsics.areEqual(this.message, failed.message)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      // The text form starts with Failed rather than ActionFailed, so it reads the same as
      // SyncFailed's.
      return "Failed(message=" + this.message + ")";
   }
}
