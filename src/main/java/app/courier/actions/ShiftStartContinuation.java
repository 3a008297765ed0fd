/*
 * Holds startShift's saved locals across a suspension. invokeSuspend stores the result, sets the
 * sign bit of label to mark a resume, and re-enters startShift with null arguments, so the values
 * come from these fields.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import app.courier.session.DeliveryRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShiftStartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MutableState state;
    public DeliveryRepository services;
    public MutableState state2;

    public ShiftStartContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DeliveryScreenKt.startShift(null, null, null, null, this);
    }
}
