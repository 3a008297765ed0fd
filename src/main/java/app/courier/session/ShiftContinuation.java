/*
 * Keeps DeliveryRepository.fetchDelivery's state across suspensions and re-enters fetchDelivery
 * with itself on resume.
 */
package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of DeliveryRepository.fetchDelivery.
public final class ShiftContinuation extends ContinuationImpl {
   public DeliveryRepository repository;
   public Object result;
   /**
    * Here source is the final owner that resume calls, while the mutable repository field is
    * separate from it.
    */
   public final DeliveryRepository source;
   public int label;

   public ShiftContinuation(DeliveryRepository source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Passes 0 as the first argument, with this object as the continuation.
      return this.source.fetchDelivery(0, this);
   }
}
