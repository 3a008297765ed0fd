package app.courier.session;

/**
 * Sync outcome carrying a message. Equality and hash depend on the message text alone.
 */
public final class HasActiveDeliveries extends SyncResult {
   public final String message;

   public HasActiveDeliveries(String message) {
      super();
      S3.i_2.e(message, "message");
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HasActiveDeliveries) {
            HasActiveDeliveries active = (HasActiveDeliveries)other;
            if (S3.i_2.a(this.message, active.message)) {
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
      // Hashes only the message, so two instances with equal text hash alike.
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return C4.b_2.k((new StringBuilder("HasActiveDeliveries(message=")), this.message, ")");
   }
}
