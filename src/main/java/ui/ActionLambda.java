package ui;

import E3.z;

import H.d0_2;

import android.content.SharedPreferences;

import config.TapCounter;

import h3.p_2;
import h3.q_2;

import theme.SheetConfig;

import app.login.AppPreferences;

/**
 * Callback whose body is picked by variant. 0 handles a tap, 1 resets three states, 2 builds a
 * q_2, and any other value dismisses a sheet.
 */
public final class ActionLambda implements R3.a_2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object state;
    public final Object source;
    public final Object handler;

    /**
     * The three-state form always runs the reset body.
     */
    public ActionLambda(d0_2 state, d0_2 source, d0_2 handler) {
        variant = 1;
        this.state = state;
        this.source = source;
        this.handler = handler;
    }

    public ActionLambda(Object source, Object handler, Object state, int variant) {
        this.variant = variant;
        this.source = source;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                // Only a tap that registerTap accepts unlocks the environment selector. The flag
                // is persisted before the UI state turns true.
                if (TapCounter.registerTap((TapCounter) this.source)) {
                    ((i0.b_2) (i0.a_2) this.handler).a(0);
                    SharedPreferences prefs = AppPreferences.prefs;
                    // prefs must be set before this runs. When it is null this branch never
                    // returns normally.
                    if (prefs == null) {
                        S3.i_2.i("prefs");
                        throw null;
                    }
                    prefs.edit().putBoolean("kurye.environmentSelectorUnlocked", true).apply();
                    ((d0_2) this.state).setValue(Boolean.TRUE);
                }
                return z.a;
            case 1:
                ((d0_2) this.state).setValue(Boolean.FALSE);
                ((d0_2) this.source).setValue("");
                ((d0_2) this.handler).setValue(null);
                return z.a;
            case 2:
                {
                    p_2 source = (p_2) this.source;
                    R3.e_2 handler = (R3.e_2) this.handler;
                    Object state = this.state;
                    m2.a_2 d = source.d;
                    return new q_2(d, handler, state);
                }
            default:
                ((d0_2) this.state).setValue(null);
                // The state is cleared first. The handler is then called only when the sheet
                // config asks for it.
                if (((SheetConfig) this.source).callOnDismiss) {
                    ((R3.a_2) this.handler).a();
                }
                return z.a;
        }
    }
}
