package app.courier.session;

import android.location.Location;
import host.CourierHost;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of CourierHost.end.
public final class LocationFetchContinuation extends ContinuationImpl {
   public Object value;
   public CourierHost source;
   public int label;
   public final CourierHost host;
   public Location location;

   public LocationFetchContinuation(CourierHost host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // Existing label bits survive; only the sign bit is added before end runs again.
      this.label |= Integer.MIN_VALUE;
      return this.host.end(this);
   }
}
