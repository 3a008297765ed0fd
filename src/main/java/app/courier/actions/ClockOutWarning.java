/*
 * Logout click handler. It either blocks logout with an alert or opens the logout confirmation,
 * depending on the shift flag it was built with.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.courier2.ErrorState;

public final class ClockOutWarning implements Function0 {
    /**
     * Captured once at construction, so invoke checks the shift state from when the handler was
     * created, not a live value.
     */
    public final boolean shiftActive;
    public final MutableState alert;
    public final MutableState showLogoutConfirm;

    public ClockOutWarning(boolean shiftActive, MutableState alert, MutableState showLogoutConfirm) {
        this.shiftActive = shiftActive;
        this.alert = alert;
        this.showLogoutConfirm = showLogoutConfirm;
    }

    @Override
    public final Object invoke() {
        MutableState alert = this.alert;
        MutableState showLogoutConfirm = this.showLogoutConfirm;
        // If shiftActive is true, the open-shift alert is posted and showLogoutConfirm is left unchanged.
        // Otherwise showLogoutConfirm is set to true.
        if (this.shiftActive) {
            ErrorState error = new ErrorState("Vardiyanız açık", "Çıkış yapmadan önce vardiyayı bitirin.", false);
            alert.setValue(error);
        } else {
            Boolean yes = Boolean.TRUE;
            showLogoutConfirm.setValue(yes);
        }
        return Unit.INSTANCE;
    }
}
