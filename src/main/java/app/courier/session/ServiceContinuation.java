package app.courier.session;

import app.network.client.Environment;

// Suspend state of CourierServices.updateEnvironment.
public final class ServiceContinuation extends K3.c_2 {
   public Environment environment;
   public int label;
   public Object value;
   public CourierServices source;
   public final CourierServices services;

   public ServiceContinuation(CourierServices services, K3.c_2 completion) {
      super(completion);
      this.services = services;
   }

   @Override
   public final Object n(Object value) {
      this.value = value;
      // The sign bit is added over the existing label bits; updateEnvironment then gets a null
      // Environment argument.
      this.label |= Integer.MIN_VALUE;
      return this.services.updateEnvironment(null, this);
   }
}
