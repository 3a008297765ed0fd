package app.courier.actions;

import androidx.compose.runtime.MutableState;

import app.courier2.ErrorState;
import app.network.client.Environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the environment the user picked. Only a value different from the one in environment is
 * acted on.
 */
public final class ShiftChangeHandler implements Function1 {
    public final boolean isShiftActive;
    public final MutableState environment;
    public final MutableState alert;
    public final MutableState pendingEnvironment;

    public ShiftChangeHandler(boolean isShiftActive, MutableState environment, MutableState alert, MutableState pendingEnvironment) {
        this.isShiftActive = isShiftActive;
        this.environment = environment;
        this.alert = alert;
        this.pendingEnvironment = pendingEnvironment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Environment env = (Environment) arg;
        Intrinsics.checkNotNullParameter(env, "env");
        // This is an identity comparison, so picking the current environment again shows no error
        // and writes nothing.
        if (env != this.environment.getValue()) {
            // The server cannot be switched while a shift is open.
            if (this.isShiftActive) {
                this.alert.setValue(new ErrorState("Vardiyan\u0131z a\u00e7\u0131k", "Sunucuyu de\u011fi\u015ftirmeden \u00f6nce vardiyay\u0131 bitirin.", false));
            } else {
                // The choice is only stored as pending here and is not applied to environment.
                this.pendingEnvironment.setValue(env);
            }
        }
        return Unit.INSTANCE;
    }
}
