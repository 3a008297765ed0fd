package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of CourierAuth.deactivate.
public final class ShiftSyncContinuation extends ContinuationImpl {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public ShiftSyncContinuation(CourierAuth auth, Continuation completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR keeps the lower label bits and forces the sign bit on before deactivate runs again.
      this.label |= Integer.MIN_VALUE;
      return this.auth.deactivate(this);
   }
}
