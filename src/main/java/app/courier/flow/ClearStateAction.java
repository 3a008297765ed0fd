/*
 * Function0 callback that writes null into the captured MutableState when invoked, so composables
 * reading that state see no value on their next recomposition. Both kind values take the same path
 * and return Unit.
 */
package app.courier.flow;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ClearStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState s1 = state;
                s1.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                MutableState s2 = state;
                s2.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
