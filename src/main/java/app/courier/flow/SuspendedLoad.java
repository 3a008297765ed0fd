package app.courier.flow;

/** Continuation of {@link CodeScannerInstaller#ensureCodeScannerModule}. */
public final class SuspendedLoad extends K3.c_2 {
    public Object result;
    public int label;

    public SuspendedLoad(I3.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters ensureCodeScannerModule with this object.
        this.label |= Integer.MIN_VALUE;
        Object b = CodeScannerInstaller.ensureCodeScannerModule(null, this);
        return b == J3.a_2.COROUTINE_SUSPENDED ? b : new E3.m_2(b);
    }
}
