/*
 * Sync outcome that carries a non-null message; two instances are equal only when their messages
 * are equal, and the hash is the message's hash.
 */
package app.courier.session;

import kotlin.jvm.internal.Intrinsics;

public final class HasActiveDeliveries extends SyncResult {
   public final String message;

   public HasActiveDeliveries(String message) {
      super();
      // Fails at construction on a null message, which hashCode relies on because it calls
      // message.hashCode() directly.
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HasActiveDeliveries) {
            HasActiveDeliveries active = (HasActiveDeliveries)other;
            if (Intrinsics.areEqual(this.message, active.message)) {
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
      // The text form is the only place the class name appears next to the message.
      return "HasActiveDeliveries(message=" + this.message + ")";
   }
}
