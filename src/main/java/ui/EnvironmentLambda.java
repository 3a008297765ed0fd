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
    public final Object target;
    public final Object holder;

    public EnvironmentLambda(Object target, int variant, Object holder) {
        this.variant = variant;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            default:
                {
                    Environment selected = (Environment) input;
                    Intrinsics.checkNotNullParameter(selected, "it");
                    ((SessionManager) this.target).switchEnvironment(selected);
                    SharedPreferences prefs = AppPreferences.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    String stored = prefs.getString("kurye.environment", null);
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
                    ((MutableState) holder).setValue(environment);
                    return Unit.INSTANCE;
                }
        }
    }
}
