/*
 * Holds DeliveryRepository.refreshDeliveries's state between suspensions and resumes it by calling
 * refreshDeliveries again with this object.
 */
package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of DeliveryRepository.refreshDeliveries.
public final class ShiftEndContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public DeliveryRepository source;
   public final DeliveryRepository repository;

   public ShiftEndContinuation(DeliveryRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is added; the step recorded before suspending is kept.
      this.label |= Integer.MIN_VALUE;
      return this.repository.refreshDeliveries(this);
   }
}
