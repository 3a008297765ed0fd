package app.courier.session;

/**
 * Action outcome with a message. toString prints the same "Failed(" prefix as SyncFailed, so log
 * text alone does not tell them apart.
 */
public final class ActionFailed extends ActionResult {
   public final String message;

   public ActionFailed(String message) {
      super();
      S3.i_2.e(message, "message");
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ActionFailed) {
            ActionFailed failed = (ActionFailed)other;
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
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return C4.b_2.k((new StringBuilder("Failed(message=")), this.message, ")");
   }
}
