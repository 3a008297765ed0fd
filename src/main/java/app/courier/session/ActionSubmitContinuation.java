package app.courier.session;

import com.zalnonor.kurye.data.PendingAction;

// Suspend state of DeliveryRepository.submitAction.
public final class ActionSubmitContinuation extends K3.c_2 {
   public int label;
   public Object result;
   public DeliveryRepository source;
   public PendingAction action;
   public final DeliveryRepository repository;

   public ActionSubmitContinuation(DeliveryRepository repository, K3.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // OR keeps the existing label bits and only forces the sign bit on, so submitAction always
      // sees a negative label.
      this.label |= Integer.MIN_VALUE;
      return this.repository.submitAction(this);
   }
}
