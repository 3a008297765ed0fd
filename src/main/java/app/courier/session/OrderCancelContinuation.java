/*
 * Keeps CourierAuth.verifyOtp's state across suspensions and re-enters verifyOtp with itself when
 * the awaited call completes.
 */
package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of CourierAuth.verifyOtp.
public final class OrderCancelContinuation extends ContinuationImpl {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public OrderCancelContinuation(CourierAuth auth, Continuation completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Passes null for both leading arguments, with this object as the continuation.
      return this.auth.verifyOtp(null, null, this);
   }
}
