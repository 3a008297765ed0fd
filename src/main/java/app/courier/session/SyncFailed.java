/*
 * Sync result for a failed sync, carrying a non-null message; equality and hash depend on the
 * message alone.
 */
package app.courier.session;

import kotlin.jvm.internal.Intrinsics;

public final class SyncFailed extends SyncResult {
   public final String message;

   public SyncFailed(String message) {
      super();
      // Rejecting null here is what lets hashCode call message.hashCode() without a guard.
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SyncFailed) {
            SyncFailed failed = (SyncFailed)other;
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
      // The text form starts with Failed, the same as ActionFailed's, so the two print alike.
      return "Failed(message=" + this.message + ")";
   }
}
