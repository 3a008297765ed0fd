/*
 * Renders a TextButton whose label is drawn by TextButtonLabelContent and whose click handler is a
 * MultiActionRunner built from the confirm and dismiss callbacks. The handler lives in the
 * composer's remembered slot inside a replace group. It is rebuilt only when either callback
 * changes or nothing has been remembered yet, so later recompositions reuse the same instance.
 */
package app.courier2;

import app.courier.actions.MultiActionRunner;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AlertDialogContent implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final String label;
    public final boolean enabled;
    public final Palette colors;

    public AlertDialogContent(Function0 onConfirm, Function0 onDismiss, String label, boolean enabled, Palette colors) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The whole body is skipped only when the low two flag bits equal 2 and the composer may
        // skip. Flags 6 give 6 & 3 = 2 and can skip, while flags 3 give 3 and always draw.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1252490256);
            Function0 onConfirm = this.onConfirm;
            boolean confirmChanged = composer.changed(onConfirm);
            Function0 onDismiss = this.onDismiss;
            // The non-short-circuit OR makes both changed calls run on every pass, which keeps the
            // composer's slot order fixed no matter which callback changed.
            boolean callbacksChanged = confirmChanged | composer.changed(onDismiss);
            Object onClick = composer.rememberedValue();
            if (callbacksChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new MultiActionRunner(onConfirm, 6, onDismiss);
                composer.updateRememberedValue(onClick);
            }
            Function0 onClickAction = (Function0) onClick;
            composer.endReplaceGroup();
            ButtonKt.TextButton(onClickAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(930419051, true, new TextButtonLabelContent(this.label, this.enabled, this.colors), composer, 54), composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
