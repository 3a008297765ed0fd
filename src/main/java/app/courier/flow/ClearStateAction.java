package app.courier.flow;

import H.d0_2;

/**
 * Sets the held state to null when invoked. kind has no effect, since both branches do the same.
 */
public final class ClearStateAction implements R3.a_2 {
    public final int kind;
    public final d0_2 state;

    public ClearStateAction(d0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                d0_2 s1 = state;
                s1.setValue(null);
                return E3.z.a;
            }
            default: {
                d0_2 s2 = state;
                s2.setValue(null);
                return E3.z.a;
            }
        }
    }
}
