/*
 * Holds CourierAuth.sync's saved state between suspensions and resumes by calling sync again with
 * itself.
 */
package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of CourierAuth.sync.
public final class OrderUpdateContinuation extends ContinuationImpl {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public OrderUpdateContinuation(CourierAuth auth, Continuation completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The lower bits still hold the step; only the sign bit is added.
      this.label |= Integer.MIN_VALUE;
      return this.auth.sync(this);
   }
}
