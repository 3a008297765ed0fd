package app.courier.session;

// Suspend state of DeliveryRepository.refreshPool.
public final class ShiftStartContinuation extends K3.c_2 {
   public int label;
   public Object result;
   public DeliveryRepository source;
   public final DeliveryRepository repository;

   public ShiftStartContinuation(DeliveryRepository repository, K3.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters refreshPool with false as its first argument on every resume, after the sign bit
      // of label is set.
      return this.repository.refreshPool(false, this);
   }
}
