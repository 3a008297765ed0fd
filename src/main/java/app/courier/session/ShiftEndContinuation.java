package app.courier.session;

// Suspend state of DeliveryRepository.refreshDeliveries.
public final class ShiftEndContinuation extends K3.c_2 {
   public int label;
   public Object result;
   public DeliveryRepository source;
   public final DeliveryRepository repository;

   public ShiftEndContinuation(DeliveryRepository repository, I3.d_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // OR keeps the lower label bits and forces the sign bit on before refreshDeliveries is
      // re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.repository.refreshDeliveries(this);
   }
}
