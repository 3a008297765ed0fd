package app.courier.session;

/**
 * Failed sync outcome. message must be non-null, because hashCode calls message.hashCode() with no
 * null guard.
 */
public final class SyncFailed extends SyncResult {
   public final String message;

   public SyncFailed(String message) {
      super();
      S3.i_2.e(message, "message");
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SyncFailed) {
            SyncFailed failed = (SyncFailed)other;
            if (S3.i_2.a(this.message, failed.message)) {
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
      // Unlike ShiftEnded, there is no null branch here.
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return C4.b_2.k((new StringBuilder("Failed(message=")), this.message, ")");
   }
}
