package app.courier.session;

// Suspend state of DeliveryRepository.fetchDelivery.
public final class ShiftContinuation extends K3.c_2 {
   public DeliveryRepository repository;
   public Object result;
   public final DeliveryRepository source;
   public int label;

   public ShiftContinuation(DeliveryRepository source, K3.c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // fetchDelivery is re-entered with 0 as its first argument on every resume.
      return this.source.fetchDelivery(0, this);
   }
}
