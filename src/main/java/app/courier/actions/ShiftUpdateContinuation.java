package app.courier.actions;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This object holds performAction's saved state across a suspension. Setting the sign bit of
 * label marks a resume, and every argument is null, so the values must come from these fields.
 */
public final class ShiftUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MutableState state;
    public MutableState state2;
    public MutableState state3;

    public ShiftUpdateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DeliveryScreenKt.performAction(null, null, null, null, null, null, this);
    }
}
