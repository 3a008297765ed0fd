package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of DeliveryRepository.claim.
public final class ReleaseContinuation extends ContinuationImpl {
   public Object result;
   public DeliveryRepository repository;
   public DeliveryRepository source;
   public Object value;
   public int label;
   public final DeliveryRepository service;

   public ReleaseContinuation(DeliveryRepository service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // The sign bit is forced on over the existing label bits; claim then receives null
      // as its first argument.
      this.label |= Integer.MIN_VALUE;
      return this.service.claim(null, this);
   }
}
