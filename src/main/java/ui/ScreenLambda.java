/*
 * Restart block for LoginScreen.EnvironmentDialog. Each time Compose reruns the scope, it calls
 * the dialog again with the captured environment, the select and dismiss callbacks, the message,
 * and the changed and default bit masks.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.network.client.Environment;

import app.login.LoginScreen;

/**
 * Recomposes LoginScreen.EnvironmentDialog with the captured arguments.
 */
public final class ScreenLambda implements Function2 {
    public final Environment environment;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final String message;
    public final int changed;
    /**
     * The default-argument mask is passed through unchanged. Unlike changed, it does not go
     * through updateChangedFlags.
     */
    public final int defaults;

    public ScreenLambda(Environment environment, Function1 onSelect, Function0 onDismiss, String message, int changed, int defaults) {
        this.environment = environment;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.message = message;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The low bit is ORed in before updateChangedFlags, as in the other restart blocks.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String message = this.message;
        int defaults = this.defaults;
        // Every captured value is handed over as is, so the dialog sees exactly the arguments from
        // the call that created this block.
        LoginScreen.EnvironmentDialog(environment, onSelect, onDismiss, message, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
