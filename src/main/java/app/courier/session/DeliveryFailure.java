/*
 * A failure value that pairs an optional delivery number with a required message; equality, hash
 * and text form use both fields.
 */
package app.courier.session;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryFailure {
   public final String deliveryNumber;
   public final String message;

   public DeliveryFailure(String deliveryNumber, String message) {
      // Only message is checked, so deliveryNumber may be null, for example for a failure tied to
      // no single delivery.
      Intrinsics.checkNotNullParameter(message, "message");
      this.deliveryNumber = deliveryNumber;
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DeliveryFailure) {
            DeliveryFailure failure = (DeliveryFailure)other;
            if (Intrinsics.areEqual(this.deliveryNumber, failure.deliveryNumber) && Intrinsics.areEqual(this.message, failure.message)) {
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
      String deliveryNumber = this.deliveryNumber;
      int hash;
      if (deliveryNumber == null) {
         hash = 0;
      } else {
         hash = deliveryNumber.hashCode();
      }

      // The hash is 31 times the number's hash plus the message's hash. A null number counts as 0,
      // so ("A", "x") hashes to 31*"A".hashCode()+"x".hashCode(), while (null, "x") hashes to just
      // "x".hashCode().
      return hash * 31 + this.message.hashCode();
   }

   @Override
   public final String toString() {
      return "Failure(deliveryNumber=" + this.deliveryNumber + ", message=" + this.message + ")";
   }
}
