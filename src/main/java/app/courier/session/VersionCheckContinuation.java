/*
 * Holds VersionGate.checkVersion's state between suspensions and resumes it by calling
 * checkVersion again with this object.
 */
package app.courier.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of VersionGate.checkVersion.
public final class VersionCheckContinuation extends ContinuationImpl {
   public Object result;
   public VersionGate source;
   public final VersionGate gate;
   public int label;

   public VersionCheckContinuation(VersionGate gate, Continuation completion) {
      super(completion);
      this.gate = gate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The stored step bits stay and the sign bit is added on top.
      this.label |= Integer.MIN_VALUE;
      return this.gate.checkVersion(this);
   }
}
