/*
 * Draws a stored string in one of several color and style pairs picked by kind, and returns
 * Unit.INSTANCE. Each branch first checks the change flags and skips when allowed. It then calls
 * ComposeBridges.textFull with identical arguments apart from color and style.
 */
package app.courier2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.ComposeBridges;

public final class PaletteTextContent implements Function2 {
    /**
     * Kinds 0 and 2 give secondary with labelLarge, 1 gives ink with bodyLarge, 3 gives ink with
     * labelLarge, and every other value gives red with labelLarge.
     */
    public final int kind;
    public final Palette colors;
    /**
     * Drawn exactly as given; every kind uses this same string.
     */
    public final String text;

    public PaletteTextContent(Palette colors, String text, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // A branch skips when flags & 3 equals 2 and the composer is skipping. For flags
                // 10 that is 10 & 3 = 2, so a skipping composer draws nothing.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridges.textFull(this.text, null, this.colors.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.labelLarge, composer, 0, 1572864, 65530);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only this kind uses bodyLarge, whose medium weight sets it apart from kind
                    // 3, which shares the ink color.
                    ComposeBridges.textFull(this.text, null, this.colors.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyLarge, composer, 0, 1572864, 65530);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The output is the same as kind 0.
                    ComposeBridges.textFull(this.text, null, this.colors.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.labelLarge, composer, 0, 1572864, 65530);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridges.textFull(this.text, null, this.colors.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.labelLarge, composer, 0, 1572864, 65530);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Negative kinds and any value above 3 arrive here and show the text in red.
                    ComposeBridges.textFull(this.text, null, this.colors.red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.labelLarge, composer, 0, 1572864, 65530);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
