/*
 * Supplies button or animated-area content chosen by kind. Kinds 0 and 1 draw a fixed text label
 * inside a TextButton row in the payload's ink color, kind 0 with labelLarge and kind 1 with
 * bodyLarge. Every other kind renders a full-width, padded CommonUi.PrimaryButton. Its click
 * action is an OpenSettingsAction built from the payload and kept in the composer's remembered
 * slot.
 */
package app.courier2;

import app.courier.actions.OpenSettingsAction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ui.ComposeBridges;

import androidx.compose.ui.Modifier;

import android.content.Context;

import app.login.CommonUi;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;

/**
 * The payload type depends on kind. Cases 0 and 1 cast it to Palette, and every other kind casts
 * it to Context. The wrong type throws ClassCastException.
 */
public final class DialogButtonContent implements Function3 {
    public final int kind;
    public final Object payload;

    public DialogButtonContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // A null row scope throws here, before any skipping or drawing.
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Mask 0x11 tests bit 0 and bit 4 together. Flags 16 give 16 and may skip, while
                // flags 17 give 17 and always draw.
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridges.textFull(
                            "Vazgeç", null, ((Palette) payload).ink, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, TextStyles.labelLarge, composer, 6, 1572864, 65530);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This follows the same path as kind 0 but uses bodyLarge, which adds medium
                    // weight at the same size and line height.
                    ComposeBridges.textFull(
                            "Tamam", null, ((Palette) payload).ink, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, TextStyles.bodyLarge, composer, 6, 1572864, 65530);
                }
                return Unit.INSTANCE;
            }

            // Any kind other than 0 or 1 lands here. It needs an AnimatedVisibilityScope receiver
            // and never skips, whatever the changed flags are.
            default: {
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // A null visibility scope throws here. The flags were unboxed just above and are
                // otherwise ignored.
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                composer.startReplaceGroup(-1928675834);
                Context context = (Context) payload;
                // changedInstance compares the Context by identity. A different Context instance
                // builds a new OpenSettingsAction, while the same instance reuses the remembered
                // one.
                boolean changed = composer.changedInstance(context);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new OpenSettingsAction(context, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 action = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The button is composed after endReplaceGroup, outside the group. It fills the
                // width and is padded by Spacing.horizontalPadding and Spacing.verticalPadding.
                CommonUi.PrimaryButton(
                        "🔇 Sesi sustur",
                        action,
                        ComposeBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), Spacing.horizontalPadding, Spacing.verticalPadding),
                        false, false, null, composer, 6, 56);
                return Unit.INSTANCE;
            }
        }
    }
}
