package app.courier.session;

import android.location.Location;
import tracking.CourierHost;

// Suspend state of CourierHost.fetchLocation.
public final class LocationFetchContinuation extends K3.c_2 {
   public Object value;
   public CourierHost source;
   public int label;
   public final CourierHost host;
   public Location location;

   public LocationFetchContinuation(CourierHost host, K3.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object n(Object value) {
      this.value = value;
      // Existing label bits survive; only the sign bit is added before fetchLocation runs again.
      this.label |= Integer.MIN_VALUE;
      return this.host.fetchLocation(this);
   }
}
