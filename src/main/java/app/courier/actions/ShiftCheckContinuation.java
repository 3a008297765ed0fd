package app.courier.actions;

import app.courier.session.CourierAuth;
import app.courier.session.DeliveryRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This object holds refreshAll's saved state across a suspension. The sign bit of label marks a
 * resume, so the null and false arguments are not the real inputs.
 */
public final class ShiftCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DeliveryRepository store;
    public CourierAuth services;
    public boolean isShift;

    public ShiftCheckContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DeliveryScreenKt.refreshAll(null, null, false, this);
    }
}
