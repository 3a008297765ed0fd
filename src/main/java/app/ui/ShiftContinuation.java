package app.ui;

import H.d0_2;

import app.login.ShiftScreens;

/**
 * Holds the state holders, result and step of runWithLoading across a suspension.
 */
public final class ShiftContinuation extends K3.c_2 {
    public d0_2 summaryState;
    public d0_2 deliveryState;
    public Object result;
    public int label;

    // Stores the resumed result and re-enters the suspend function with this continuation.
    @Override
    public final Object n(Object result) {
        this.result = result;
        // The high bit of label is forced on before re-entry, and the lower bits keep the stored
        // step.
        label |= 0x80000000;
        return ShiftScreens.runWithLoading(null, null, null, this);
    }

    public ShiftContinuation(I3.d_2 completion) {
        super(completion);
    }
}
