/*
 * Keeps the arguments of one CommonUi.ConfirmDialog call, including its content lambda and both
 * flag words. On invoke it calls ConfirmDialog again with the given Composer and returns
 * Unit.INSTANCE.
 */
package app.courier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.login.CommonUi;

public final class ConfirmDialogContent implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final String title;
    public final String subtitle;
    public final Function2 content;
    /**
     * These are the caller's change flags. A stored 4 is sent on as updateChangedFlags(5).
     */
    public final int changed;
    /**
     * Handed to ConfirmDialog as its last argument exactly as stored.
     */
    public final int defaults;

    public ConfirmDialogContent(String title, String subtitle, Function0 onConfirm, Function0 onDismiss, Function2 content, int changed, int defaults) {
        this.changed = changed;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.content = content;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any argument that is not a Composer throws ClassCastException before ConfirmDialog is
        // called.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed goes through updateChangedFlags with bit 0 set. defaults is passed on unchanged.
        CommonUi.ConfirmDialog(this.title, this.subtitle, this.onConfirm, this.onDismiss, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
