package app.courier2;

import A3.OpenSettingsAction;

import H.ComposeEmpty;
import H.ComposeRuntimeScope;

import R3.Function0;
import R3.Function3;

import S3.KotlinIntrinsics;

import E3.Unit;

import D.TextComponents;

import T.DefaultModifier;

import android.content.Context;

import app.login.ButtonComponents;

import l.AnimatedVisibilityScope;

import r.ButtonScope;
import r.SizeModifiers;

/**
 * The payload type depends on index. Cases 0 and 1 cast it to Palette, and every other index casts
 * it to Context. The wrong type throws ClassCastException.
 */
public final class DialogButtonContent implements Function3 {
    public final int index;
    public final Object payload;

    public DialogButtonContent(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (index) {
            case 0:
                ButtonScope scope1 = (ButtonScope) scopeArg;
                ComposeRuntimeScope compose1 = (ComposeRuntimeScope) composerArg;
                int flags1 = ((Number) changedArg).intValue();
                KotlinIntrinsics.checkNotNullParameter(scope1, "$this$TextButton");
                // Mask 0x11 equal to 16 means bit 4 is set and bit 0 is clear. Only then may a
                // skipping composer keep the earlier text.
                if ((flags1 & 0x11) == 16 && compose1.skipping()) {
                    compose1.skipToGroupEnd();
                } else {
                    // The 6 passed here, in place of the 0 used elsewhere, goes with the literal
                    // string argument. Keep it if the label stays constant.
                    TextComponents.Text(
                            "Vazgeç", null, ((Palette) payload).ink, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, TextStyles.labelLarge, compose1, 6, 1572864, 65530);
                }
                return Unit.INSTANCE;

            case 1:
                ButtonScope scope2 = (ButtonScope) scopeArg;
                ComposeRuntimeScope compose2 = (ComposeRuntimeScope) composerArg;
                int flags2 = ((Number) changedArg).intValue();
                KotlinIntrinsics.checkNotNullParameter(scope2, "$this$TextButton");
                if ((flags2 & 0x11) == 16 && compose2.skipping()) {
                    compose2.skipToGroupEnd();
                } else {
                    // Same as case 0 except for the label and bodyLarge in place of labelLarge.
                    TextComponents.Text(
                            "Tamam", null, ((Palette) payload).ink, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, TextStyles.bodyLarge, compose2, 6, 1572864, 65530);
                }
                return Unit.INSTANCE;

            // Any index other than 0 or 1 lands here. It needs an AnimatedVisibilityScope receiver
            // and never skips, whatever the changed flags are.
            default:
                AnimatedVisibilityScope vis = (AnimatedVisibilityScope) scopeArg;
                ComposeRuntimeScope compose3 = (ComposeRuntimeScope) composerArg;
                ((Number) changedArg).intValue();
                KotlinIntrinsics.checkNotNullParameter(vis, "$this$AnimatedVisibility");
                compose3.startReplaceableGroup(-1928675834);
                Context ctx = (Context) payload;
                // changedInstance compares the context by identity. The OpenSettingsAction is
                // rebuilt only for a new Context instance or on the first pass.
                boolean changed = compose3.changedInstance(ctx);
                Object rememberedValue = compose3.rememberedValue();
                if (changed || rememberedValue == ComposeEmpty.Empty) {
                    rememberedValue = new OpenSettingsAction(ctx, 3);
                    compose3.updateRememberedValue(rememberedValue);
                }
                Function0 action = (Function0) rememberedValue;
                compose3.endReplaceableGroup(false);
                // The same remembered action is reused until the context changes, so the button
                // does not get a fresh callback on each recomposition.
                ButtonComponents.ActionButton(
                        "🔇 Sesi sustur",
                        action,
                        androidx.compose.foundation.layout.b_2.h(SizeModifiers.fillMaxWidth(DefaultModifier.instance), SpacingTokens.horizontalPadding, SpacingTokens.verticalPadding),
                        false, false, 0.0F, compose3, 6, 56);
                return Unit.INSTANCE;
        }
    }
}
