/*
 * Applies an environment choice. It switches the SessionManager to the chosen Environment, then
 * reads the stored environment key back from AppPreferences and puts the resolved result into a
 * MutableState. The state therefore shows what the preferences hold after the switch, with
 * PRODUCTION as the fallback. The switch has only a default branch, so every variant value runs
 * the same body.
 */
package ui;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.network.client.Environment;
import app.network.client.EnvironmentResolver;

import app.courier.session.SessionManager;

import app.login.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-argument callback: selects an environment and re-reads the one in effect.
 */
public final class EnvironmentLambda implements Function1 {
    public final int variant;
    public final Object sessionManager;
    /**
     * A MutableState that receives the resolved Environment after each switch.
     */
    public final Object environmentState;

    /**
     * The fields are captured as Object and cast in invoke, so a wrong type fails only when the
     * callback runs.
     */
    public EnvironmentLambda(Object sessionManager, int variant, Object environmentState) {
        this.variant = variant;
        this.sessionManager = sessionManager;
        this.environmentState = environmentState;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            default:
                {
                    Environment selected = (Environment) input;
                    // A null argument throws here, before any switch happens.
                    Intrinsics.checkNotNullParameter(selected, "it");
                    ((SessionManager) this.sessionManager).switchEnvironment(selected);
                    SharedPreferences prefs = AppPreferences.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    String stored = prefs.getString("kurye.environment", null);
                    // Example: with the selector unlocked, a stored key naming a selectable
                    // non-production environment is shown as that environment. With the unlock
                    // flag false, the same key yields PRODUCTION.
                    Environment environment = EnvironmentResolver.findEnvironment(stored);
                    // PRODUCTION is shown in three cases: an unknown or missing key, an
                    // environment outside selectableEnvironments(), or a non-production one while the selector
                    // is locked.
                    if (environment == null) {
                        environment = Environment.PRODUCTION;
                    } else if (!EnvironmentResolver.selectableEnvironments().contains(environment)) {
                        environment = Environment.PRODUCTION;
                    } else {
                        Environment production = Environment.PRODUCTION;
                        if (environment != production) {
                            SharedPreferences unlockPrefs = AppPreferences.prefs;
                            if (unlockPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                throw null;
                            }
                            // Other environments only stay selected once the selector is unlocked.
                            if (!unlockPrefs.getBoolean("kurye.environmentSelectorUnlocked", false)) {
                                environment = production;
                            }
                        }
                    }
                    ((MutableState) environmentState).setValue(environment);
                    return Unit.INSTANCE;
                }
        }
    }
}
