package app.courier.session;

/**
 * Shift outcome carrying a message. Equality and hash use only the message, so equal text means
 * equal results.
 */
public final class Rejected extends ShiftResult {
   public final String message;

   public Rejected(String message) {
      super();
      S3.i_2.e(message, "message");
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Rejected) {
            Rejected rejected = (Rejected)other;
            if (S3.i_2.a(this.message, rejected.message)) {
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
      return C4.b_2.k((new StringBuilder("Rejected(message=")), this.message, ")");
   }
}
