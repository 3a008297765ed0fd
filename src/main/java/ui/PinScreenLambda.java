package ui;

import E3.z;

import H.q_2;

/**
 * Recomposes PinScreen.content with the captured flag and callback.
 */
public final class PinScreenLambda implements R3.e_2 {
    public final boolean enabled;
    public final R3.c_2 callback;
    public final int changed;

    public PinScreenLambda(boolean enabled, R3.c_2 callback, int changed) {
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerObject, Object changedObject) {
        q_2 composer = (q_2) composerObject;
        ((Integer) changedObject).intValue();
        // The low bit is set on the captured changed value. The argument passed in is read but not
        // used.
        int updatedChanged = H.d_2.W(changed | 1);
        PinScreen.content(enabled, callback, composer, updatedChanged);
        return z.a;
    }
}
