package app.courier.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link CodeScanner#scanQrCodeOrFail}. */
public final class SuspendedLoad extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendedLoad(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters scanQrCodeOrFail with this object.
        // Java cannot box a kotlin.Result, so its value is handed back as the function gives it.
        this.label |= Integer.MIN_VALUE;
        return CodeScanner.scanQrCodeOrFail(null, this);
    }
}
