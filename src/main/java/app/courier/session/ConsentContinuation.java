/*
 * Holds CourierAuth.submitConsent's state between suspensions and resumes it by calling
 * submitConsent with itself.
 */
package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of CourierAuth.submitConsent.
public final class ConsentContinuation extends ContinuationImpl {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public ConsentContinuation(CourierAuth auth, Continuation completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Adds the sign bit and keeps the stored step bits before control returns to submitConsent.
      this.label |= Integer.MIN_VALUE;
      return this.auth.submitConsent(this);
   }
}
