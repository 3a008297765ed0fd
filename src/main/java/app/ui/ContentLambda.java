package app.ui;

import E3.z;

import H.q_2;

import app.login.ConsentContinuation;
import app.login.ShiftScreens;

/**
 * Draws one of two screens with the same callback: kind 0 is the shift summary dialog, any other
 * kind is the consent content.
 */
public final class ContentLambda implements R3.e_2 {
    public final int kind;
    public final R3.a_2 callback;
    public final int changedBits;

    public ContentLambda(R3.a_2 callback, int changedBits, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object h(Object o, Object o1) {
        int kind = this.kind;
        q_2 scope = (q_2) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0: {
                // The incoming changed flags are passed on with the low bit always set.
                int i = H.d_2.W(changedBits | 1);
                ShiftScreens.shiftSummaryDialog(callback, scope, i);
                return z.a;
            }
            default: {
                int i = H.d_2.W(changedBits | 1);
                ConsentContinuation.content(callback, scope, i);
                return z.a;
            }
        }
    }
}
