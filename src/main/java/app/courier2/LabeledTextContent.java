package app.courier2;

import H.ComposeRuntimeScope;

import R3.Function2;

import E3.Unit;

import D.TextComponents;

/**
 * Draws one line of the error texts. Kind 0 shows primaryText in ink with bodyLarge. Any other
 * kind shows secondaryText in secondary with labelLarge.
 */
public final class LabeledTextContent implements Function2 {
    public final ErrorState texts;
    public final Palette colors;
    public final int kind;

    public LabeledTextContent(ErrorState texts, Palette colors, int kind) {
        this.kind = kind;
        this.texts = texts;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                ComposeRuntimeScope compose1 = (ComposeRuntimeScope) composerArg;
                // Low two bits equal to 2 with a skipping composer keeps the earlier text.
                if ((((Number) changedArg).intValue() & 0x03) == 0x02 && compose1.skipping()) {
                    compose1.skipToGroupEnd();
                } else {
                    TextComponents.Text(texts.primaryText, null, colors.ink,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.bodyLarge, compose1,
                            0, 0x180000, 65530);
                }
                return Unit.INSTANCE;
            default:
                ComposeRuntimeScope compose2 = (ComposeRuntimeScope) composerArg;
                if ((((Number) changedArg).intValue() & 0x03) == 0x02 && compose2.skipping()) {
                    compose2.skipToGroupEnd();
                } else {
                    TextComponents.Text(texts.secondaryText, null, colors.secondary,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.labelLarge, compose2,
                            0, 0x180000, 65530);
                }
                return Unit.INSTANCE;
        }
    }
}
