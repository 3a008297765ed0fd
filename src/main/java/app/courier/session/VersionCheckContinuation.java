package app.courier.session;

// Suspend state of VersionGate.checkVersion.
public final class VersionCheckContinuation extends K3.c_2 {
   public Object result;
   public VersionGate source;
   public final VersionGate gate;
   public int label;

   public VersionCheckContinuation(VersionGate gate, I3.d_2 completion) {
      super(completion);
      this.gate = gate;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // Lower label bits are kept and the sign bit is forced on before checkVersion re-enters.
      this.label |= Integer.MIN_VALUE;
      return this.gate.checkVersion(this);
   }
}
