package ui;

import E3.z;

import H.q_2;

import app.network.client.Environment;

import app.login.LoginScreen;

/**
 * Recomposes LoginScreen.content with the captured arguments.
 */
public final class ScreenLambda implements R3.e_2 {
    public final Environment environment;
    public final R3.c_2 callback;
    public final R3.a_2 action;
    public final String text;
    public final int changed;
    public final int defaults;

    public ScreenLambda(Environment environment, R3.c_2 callback, R3.a_2 action, String text, int changed, int defaults) {
        this.environment = environment;
        this.callback = callback;
        this.action = action;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object composerObject, Object changedObject) {
        q_2 composer = (q_2) composerObject;
        ((Integer) changedObject).getClass();
        // The low bit is forced on in the captured changed value. The changed argument passed in
        // is only type-checked.
        int updatedChanged = H.d_2.W(this.changed | 1);
        String text = this.text;
        int defaults = this.defaults;
        LoginScreen.content(environment, callback, action, text, composer, updatedChanged, defaults);
        return z.a;
    }
}
