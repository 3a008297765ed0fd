package app.courier.session;

// Suspend state of CourierServices.awaitAndSync.
public final class ServiceStartContinuation extends K3.c_2 {
   public Object result;
   public CourierServices source;
   public final CourierServices services;
   public int label;

   public ServiceStartContinuation(CourierServices services, K3.c_2 completion) {
      super(completion);
      this.services = services;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // Keeps the lower label bits and sets the sign bit before awaitAndSync is re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.services.awaitAndSync(this);
   }
}
