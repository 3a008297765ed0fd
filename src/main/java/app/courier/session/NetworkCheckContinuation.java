package app.courier.session;

import host.CourierHost;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

// Suspend state of CourierHost.refresh.
public final class NetworkCheckContinuation extends ContinuationImpl {
   public Object result;
   /**
    * Unlike the other states, source is typed MutableStateFlow rather than the owning class.
    */
   public MutableStateFlow source;
   public final CourierHost host;
   public int label;

   public NetworkCheckContinuation(CourierHost host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.host.refresh(this);
   }
}
