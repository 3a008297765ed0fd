/*
 * Keeps DeliveryRepository.refreshPool's state across suspensions and re-enters refreshPool with
 * itself once the awaited call returns.
 */
package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of DeliveryRepository.refreshPool.
public final class ShiftStartContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public DeliveryRepository source;
   public final DeliveryRepository repository;

   public ShiftStartContinuation(DeliveryRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Passes false as the first argument, with this object as the continuation.
      return this.repository.refreshPool(false, this);
   }
}
