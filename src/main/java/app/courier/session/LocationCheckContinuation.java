package app.courier.session;

import tracking.CourierHost;

// Suspend state of CourierHost.checkLocation.
public final class LocationCheckContinuation extends K3.c_2 {
   public Object result;
   public CourierHost source;
   public int label;
   public final CourierHost host;

   public LocationCheckContinuation(CourierHost host, K3.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // The sign bit goes on top of the existing label bits, then checkLocation is re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.host.checkLocation(this);
   }
}
