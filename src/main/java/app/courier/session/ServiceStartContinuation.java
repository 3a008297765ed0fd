/*
 * Keeps SessionManager.awaitAndSync's state between suspensions and resumes it by calling
 * awaitAndSync again with this object.
 */
package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of SessionManager.awaitAndSync.
public final class ServiceStartContinuation extends ContinuationImpl {
   public Object result;
   public SessionManager source;
   public final SessionManager services;
   public int label;

   public ServiceStartContinuation(SessionManager services, Continuation completion) {
      super(completion);
      this.services = services;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORs in the sign bit so the step bits stored earlier stay as they are.
      this.label |= Integer.MIN_VALUE;
      return this.services.awaitAndSync(this);
   }
}
