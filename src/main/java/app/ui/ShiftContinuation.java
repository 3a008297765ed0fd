package app.ui;

import androidx.compose.runtime.MutableState;

import app.login.ShiftScreens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state holders, result and step of loadSummary across a suspension.
 */
public final class ShiftContinuation extends ContinuationImpl {
    public MutableState summaryState;
    public MutableState deliveryState;
    public Object result;
    public int label;

    // Stores the resumed result and re-enters the suspend function with this continuation.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label is forced on before re-entry, and the lower bits keep the stored
        // step.
        label |= 0x80000000;
        return ShiftScreens.loadSummary(null, null, null, this);
    }

    public ShiftContinuation(Continuation completion) {
        super(completion);
    }
}
