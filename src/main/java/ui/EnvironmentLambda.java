package ui;

import E3.z;

import H.d0_2;

import H0.x_2;

import android.content.SharedPreferences;

import app.network.client.Environment;
import config.EnvironmentCompanion;

import app.courier.session.SessionManager;

import app.login.AppPreferences;

/**
 * Single-argument callback. Variant 0 selects an environment, 1 removes a posted callback, 2
 * passes an owner on, and any other value forwards text input.
 */
public final class EnvironmentLambda implements R3.c_2 {
    public final int variant;
    public final Object target;
    public final Object holder;

    public EnvironmentLambda(Object target, int variant, Object holder) {
        this.variant = variant;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final Object i(Object input) {
        switch (this.variant) {
            case 0:
                {
                    Environment selected = (Environment) input;
                    S3.i_2.e(selected, "it");
                    ((SessionManager) this.target).setEnvironment(selected);
                    EnvironmentCompanion companion = Environment.Companion;
                    SharedPreferences prefs = AppPreferences.prefs;
                    if (prefs == null) {
                        S3.i_2.i("prefs");
                        throw null;
                    }
                    String stored = prefs.getString("kurye.environment", null);
                    companion.getClass();
                    Environment environment = EnvironmentCompanion.fromKey(stored);
                    // PRODUCTION is shown in three cases: an unknown or missing key, an
                    // environment outside selectable(), or a non-production one while the selector
                    // is locked.
                    if (environment == null) {
                        environment = Environment.PRODUCTION;
                    } else if (!EnvironmentCompanion.selectable().contains(environment)) {
                        environment = Environment.PRODUCTION;
                    } else {
                        Environment production = Environment.PRODUCTION;
                        if (environment != production) {
                            SharedPreferences unlockPrefs = AppPreferences.prefs;
                            if (unlockPrefs == null) {
                                S3.i_2.i("prefs");
                                throw null;
                            }
                            // Other environments only stay selected once the selector is unlocked.
                            if (!unlockPrefs.getBoolean("kurye.environmentSelectorUnlocked", false)) {
                                environment = production;
                            }
                        }
                    }
                    ((d0_2) holder).setValue(environment);
                    return z.a;
                }
            case 1:
                {
                    Throwable cause = (Throwable) input;
                    ((e4.d_2) this.target).g.removeCallbacks((L1.m_2) holder);
                    return z.a;
                }
            case 2:
                {
                    Throwable cause = (Throwable) input;
                    Object owner = ((l4.b_2) holder).f;
                    ((l4.c_2) this.target).f(owner);
                    return z.a;
                }
            default:
                {
                    x_2 next = (x_2) input;
                    S3.i_2.e(next, "next");
                    String text = next.a.a;
                    ((R3.c_2) this.target).i(text);
                    ((d0_2) holder).setValue(next);
                    return z.a;
                }
        }
    }
}
