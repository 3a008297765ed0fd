/*
 * Each invoke reads the current title or message from the stored ErrorState at draw time, so the
 * text follows whatever that object returns on each recomposition. The colors come from the stored
 * Palette, and every call returns Unit.INSTANCE.
 */
package app.courier2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.ComposeBridges;

/**
 * Draws one line of the error texts. Kind 0 shows the title in ink with bodyLarge. Any other
 * kind shows the message in secondary with labelLarge.
 */
public final class LabeledTextContent implements Function2 {
    public final ErrorState error;
    public final Palette colors;
    /**
     * A value of 0 selects the title branch, and every other value, negatives included, reaches
     * the message branch.
     */
    public final int kind;

    public LabeledTextContent(ErrorState error, Palette colors, int kind) {
        this.kind = kind;
        this.error = error;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Drawing is skipped only when the low two flag bits equal 2 and the composer may
                // skip, as with flags 2 or 6. Flags 0, 1 or 3 always draw.
                if ((((Number) changedArg).intValue() & 0x03) == 0x02 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // getTitle is called only when this branch actually draws, so a skipped pass
                    // never reads the error.
                    ComposeBridges.textFull(error.getTitle(), null, colors.ink,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.bodyLarge, composer,
                            0, 0x180000, 65530);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0x03) == 0x02 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridges.textFull(error.getMessage(), null, colors.secondary,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.labelLarge, composer,
                            0, 0x180000, 65530);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
