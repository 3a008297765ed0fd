package app.courier.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.courier2.ErrorState;

/**
 * shiftActive is fixed when the object is built, so a holder has to rebuild it whenever the flag
 * changes.
 */
public final class ClockOutWarning implements Function0 {
    public final boolean shiftActive;
    public final MutableState alertState;
    public final MutableState shiftState;

    public ClockOutWarning(boolean shiftActive, MutableState alertState, MutableState shiftState) {
        this.shiftActive = shiftActive;
        this.alertState = alertState;
        this.shiftState = shiftState;
    }

    @Override
    public final Object invoke() {
        MutableState alert = this.alertState;
        MutableState shift = this.shiftState;
        // If shiftActive is true, the open-shift alert is posted and shiftState is left unchanged.
        // Otherwise shiftState is set to true.
        if (this.shiftActive) {
            ErrorState error = new ErrorState("Vardiyanız açık", "Çıkış yapmadan önce vardiyayı bitirin.", false);
            alert.setValue(error);
        } else {
            Boolean yes = Boolean.TRUE;
            shift.setValue(yes);
        }
        return Unit.INSTANCE;
    }
}
