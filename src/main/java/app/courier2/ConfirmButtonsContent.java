/*
 * Draws one dialog button as a TextButton that calls the stored onClick, with its label supplied
 * by a remembered DialogButtonContent. kind picks the label: 0 builds DialogButtonContent kind 0,
 * and any other value builds DialogButtonContent kind 1. Each label is built under its own lambda
 * key.
 */
package app.courier2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ConfirmButtonsContent implements Function2 {
    /**
     * A value of 0 selects the first label, and every other value, negatives included, falls to
     * the default branch.
     */
    public final int kind;
    public final Function0 onClick;
    public final Palette colors;

    public ConfirmButtonsContent(Function0 onClick, Palette colors, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Nothing is drawn when the low two flag bits equal 2 and the composer may skip.
                if ((((Number) changedArg).intValue() & 0x03) == 0x02 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label lambda is remembered by the composer under a fixed key, so it is
                    // reused across recompositions instead of being allocated on each pass.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                            -17632915, true, new DialogButtonContent(0, colors),
                            composer, 54);
                    ButtonKt.TextButton(onClick, null, false, null, null, null,
                            null, null, null, (Function3) content, composer, 0x30000000, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0x03) == 0x02 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                            1404410687, true, new DialogButtonContent(1, colors),
                            composer, 54);
                    ButtonKt.TextButton(onClick, null, false, null, null, null,
                            null, null, null, (Function3) content, composer, 0x30000000, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
