/*
 * Shift result meaning a request was refused, carrying a non-null message; equality and hash
 * depend on the message alone.
 */
package app.courier.session;

import kotlin.jvm.internal.Intrinsics;

public final class Rejected extends ShiftResult {
   public final String message;

   public Rejected(String message) {
      super();
      // Rejecting null here lets hashCode call message.hashCode() without a guard.
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Rejected) {
            Rejected rejected = (Rejected)other;
            if (Intrinsics.areEqual(this.message, rejected.message)) {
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
      // The text shows only the message, so two equal instances print the same.
      return "Rejected(message=" + this.message + ")";
   }
}
