/*
 * Draws the label text of a TextButton inside its row scope with bodyLarge, and picks the color
 * from the stored Palette by the enabled flag.
 */
package app.courier2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ui.ComposeBridges;

import androidx.compose.foundation.layout.RowScope;

public final class TextButtonLabelContent implements Function3 {
    public final String label;
    /**
     * true selects colors.red and false selects colors.ink. In this class the flag affects only
     * the color.
     */
    public final boolean enabled;
    public final Palette colors;

    public TextButtonLabelContent(String label, boolean enabled, Palette colors) {
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null row scope throws before the skip check runs.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        // Under mask 17, flags 16 can skip, while flags 17 or 0 always draw.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeBridges.textFull(this.label, null, this.enabled ? this.colors.red : this.colors.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyLarge, composer, 0, 1572864, 65530);
        }
        return Unit.INSTANCE;
    }
}
