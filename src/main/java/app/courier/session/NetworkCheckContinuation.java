package app.courier.session;

import tracking.CourierHost;

// Suspend state of CourierHost.checkNetwork.
public final class NetworkCheckContinuation extends K3.c_2 {
   public Object result;
   /**
    * Unlike the other states, source is typed g4.F_2 rather than the owning class.
    */
   public g4.F_2 source;
   public final CourierHost host;
   public int label;

   public NetworkCheckContinuation(CourierHost host, K3.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.host.checkNetwork(this);
   }
}
