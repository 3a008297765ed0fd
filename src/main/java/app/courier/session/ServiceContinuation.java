/*
 * Holds SessionManager.updateEnvironment's state across suspensions, including an Environment
 * field, and resumes by re-entering that method with itself.
 */
package app.courier.session;

import app.network.client.Environment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of SessionManager.updateEnvironment.
public final class ServiceContinuation extends ContinuationImpl {
   public Environment environment;
   public int label;
   public Object value;
   public SessionManager source;
   public final SessionManager services;

   public ServiceContinuation(SessionManager services, Continuation completion) {
      super(completion);
      this.services = services;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // Keeps the saved step bits and adds the sign bit.
      this.label |= Integer.MIN_VALUE;
      // Passes null as the first argument, with this object as the continuation.
      return this.services.updateEnvironment(null, this);
   }
}
