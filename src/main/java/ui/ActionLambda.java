/*
 * Runs one of three no-argument bodies, chosen by variant, on the three captured objects, and
 * casts them differently in each body. The two constructors take their arguments in different
 * orders, so which argument ends up in state, source or handler depends on the constructor used.
 * The MutableState constructor always fixes variant 1.
 */
package ui;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.login.AppPreferences;
import app.network.client.TapCounter;
import app.ui.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import theme.SheetConfig;

/**
 * Callback whose body is picked by variant. 0 handles a tap, 1 resets three states, and any other
 * value dismisses a sheet.
 */
public final class ActionLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Every body casts this to MutableState.
     */
    public final Object state;
    /**
     * A TapCounter in body 0, a text MutableState in body 1, and a SheetConfig in any other body.
     */
    public final Object source;
    /**
     * A HapticFeedback in body 0, a MutableState that is cleared to null in body 1, and a
     * Function0 dismiss callback in any other body.
     */
    public final Object handler;

    public ActionLambda(MutableState state, MutableState source, MutableState handler) {
        variant = 1;
        this.state = state;
        this.source = source;
        this.handler = handler;
    }

    /**
     * Parameters come in source, handler, state order, unlike the fields, so callers must pass the
     * state third.
     */
    public ActionLambda(Object source, Object handler, Object state, int variant) {
        this.variant = variant;
        this.source = source;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Nothing happens unless registerTap returns true. Only then do the haptic, the
                // stored unlock flag and the state change.
                if (TapCounter.registerTap((TapCounter) this.source)) {
                    ComposeBridges.performHapticFeedback((HapticFeedback) this.handler, 0);
                    SharedPreferences prefs = AppPreferences.prefs;
                    if (prefs == null) {
                        // If AppPreferences.prefs was never set, this throws after the haptic has
                        // already fired, and the state stays unchanged.
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // apply() writes in the background, so the state update below does not wait
                    // for the write to finish.
                    prefs.edit().putBoolean("kurye.environmentSelectorUnlocked", true).apply();
                    ((MutableState) this.state).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((MutableState) this.source).setValue("");
                ((MutableState) this.handler).setValue(null);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.state).setValue(null);
                // The state is cleared before this check, so the sheet closes even when
                // callOnDismiss is false and the handler is skipped.
                if (((SheetConfig) this.source).callOnDismiss) {
                    ((Function0) this.handler).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
