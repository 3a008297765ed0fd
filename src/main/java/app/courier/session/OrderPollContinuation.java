package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of CourierAuth.signOut.
public final class OrderPollContinuation extends ContinuationImpl {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public OrderPollContinuation(CourierAuth auth, Continuation completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Keeps the lower label bits, sets the sign bit, then re-enters signOut with this
      // state.
      this.label |= Integer.MIN_VALUE;
      return this.auth.signOut(this);
   }
}
