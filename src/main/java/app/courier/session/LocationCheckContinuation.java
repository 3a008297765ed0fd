package app.courier.session;

import host.CourierHost;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of CourierHost.start.
public final class LocationCheckContinuation extends ContinuationImpl {
   public Object result;
   public CourierHost source;
   public int label;
   public final CourierHost host;

   public LocationCheckContinuation(CourierHost host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit goes on top of the existing label bits, then start is re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.host.start(this);
   }
}
