package app.courier.session;

// Suspend state of DeliveryRepository.releaseDelivery.
public final class ReleaseContinuation extends K3.c_2 {
   public Object result;
   public DeliveryRepository repository;
   public DeliveryRepository source;
   public Object value;
   public int label;
   public final DeliveryRepository service;

   public ReleaseContinuation(DeliveryRepository service, K3.c_2 completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object n(Object value) {
      this.value = value;
      // The sign bit is forced on over the existing label bits; releaseDelivery then receives null
      // as its first argument.
      this.label |= Integer.MIN_VALUE;
      return this.service.releaseDelivery(null, this);
   }
}
