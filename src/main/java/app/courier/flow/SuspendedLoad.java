package app.courier.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link CodeScannerInstaller#ensureCodeScannerModule}. */
public final class SuspendedLoad extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendedLoad(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters ensureCodeScannerModule with this object. The
        // Kotlin function already hands back its Result boxed (or COROUTINE_SUSPENDED).
        this.label |= Integer.MIN_VALUE;
        return CodeScannerInstaller.ensureCodeScannerModule(null, this);
    }
}
