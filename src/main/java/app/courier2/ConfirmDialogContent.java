package app.courier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.login.CommonUi;

/**
 * Calls ConfirmDialog again with the captured arguments and the composer passed in.
 */
public final class ConfirmDialogContent implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final String title;
    public final String subtitle;
    public final Function2 content;
    public final int mode;
    public final int tint;

    public ConfirmDialogContent(String title, String subtitle, Function0 onConfirm, Function0 onDismiss, Function2 content, int mode, int tint) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.content = content;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composeRuntimeScope = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only mode goes through updateChangedFlags with bit 0 set. Tint is passed on unchanged.
        CommonUi.ConfirmDialog(this.title, this.subtitle, this.onConfirm, this.onDismiss, this.content, composeRuntimeScope, RecomposeScopeImplKt.updateChangedFlags(this.mode | 1), this.tint);
        return Unit.INSTANCE;
    }
}
