package app.courier.session;

import com.zalnonor.kurye.data.PendingAction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of DeliveryRepository.processQueue.
public final class ActionSubmitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public DeliveryRepository source;
   public PendingAction action;
   public final DeliveryRepository repository;

   public ActionSubmitContinuation(DeliveryRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR keeps the existing label bits and only forces the sign bit on, so processQueue always
      // sees a negative label.
      this.label |= Integer.MIN_VALUE;
      return this.repository.processQueue(this);
   }
}
