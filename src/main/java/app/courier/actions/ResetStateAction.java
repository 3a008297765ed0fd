/*
 * Writes a fixed value into one MutableState when invoked, the value chosen by kind. Most kinds
 * clear the state to null or set a boolean. Kinds 16-18 and 21-22 store ShiftEventMarker values,
 * 27 stores ActionKind.FAILED, and 25-26 flip the current boolean. The same state can be driven by
 * several instances with different kinds.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import app.courier.session.ActionKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * The target state; the type it must hold depends on kind, nullable for the null-writing kinds
     * and Boolean for the flips.
     */
    public final MutableState state;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0-3, 7-10 and 13-15 write null, and so does any kind outside 0-28.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4-6, 12 and 23 write false; kinds 11, 19, 20, 24 and 28 write true.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(ShiftEventMarker.shiftSummary);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(ShiftEventMarker.endShift);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(ShiftEventMarker.privacyNotice);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(ShiftEventMarker.shiftSummary);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(ShiftEventMarker.endShift);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25: {
                MutableState current = this.state;
                // Toggles by XOR with true, so false becomes true and true becomes false. A null
                // value throws NullPointerException on unboxing, and a non-Boolean throws
                // ClassCastException.
                current.setValue(Boolean.valueOf(true ^ ((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 26: {
                MutableState current = this.state;
                current.setValue(Boolean.valueOf(true ^ ((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 27:
                // Stores the FAILED constant rather than a Boolean, so this kind needs a state
                // that can hold an ActionKind.
                this.state.setValue(ActionKind.FAILED);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind is not range-checked; an unknown value writes null.
     */
    public ResetStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
