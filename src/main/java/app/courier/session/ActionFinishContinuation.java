/*
 * Keeps the locals of DeliveryRepository.enqueueAction across a suspension, then resumes by
 * calling that method again with itself as the continuation.
 */
package app.courier.session;

import com.zalnonor.kurye.data.PendingAction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of DeliveryRepository.enqueueAction.
public final class ActionFinishContinuation extends ContinuationImpl {
   public int attempt;
   public int label;
   public Object result;
   public DeliveryRepository source;
   public PendingAction action;
   public final DeliveryRepository repository;

   public ActionFinishContinuation(DeliveryRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the lower bits, which still hold the step to resume at.
      this.label |= Integer.MIN_VALUE;
      // Passes null for all three leading arguments, with this object as the continuation.
      return this.repository.enqueueAction(null, null, null, this);
   }
}
