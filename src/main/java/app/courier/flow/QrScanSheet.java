/*
 * Sheet body for the QR scan step. It builds one column spaced by Spacing.md with a title in the
 * palette's ink colour and an instruction line in its secondary colour, then an error banner whose
 * text comes from errorText. The palette is fixed when the instance is built, while errorText is
 * read again each time the body runs.
 */
package app.courier.flow;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import app.courier2.Palette;
import app.courier2.Spacing;
import app.courier2.TextStyles;

import app.login.ErrorMessages;
import app.ui.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import support.ComposerGroups;

/**
 * Sheet content lambda. The receiver, composer and change flags arrive as untyped arguments and
 * are cast in invoke.
 */
public final class QrScanSheet implements Function3 {
    /**
     * Supplies the ink and secondary colours for the two text lines.
     */
    public final Palette palette;
    /**
     * Its String value goes to ErrorBanner. It is read at composition time, so new values show up
     * when the body runs again.
     */
    public final MutableState errorText;

    /**
     * Only stores references; nothing is read until invoke.
     */
    public QrScanSheet(Palette palette, MutableState errorText) {
        this.palette = palette;
        this.errorText = errorText;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Throws if the sheet scope argument is null, before the skip check.
        Intrinsics.checkNotNullParameter(columnScope, "$this$SheetScaffold");
        // The body is skipped only when changed masked with 0x11 equals 0x10 and composer.getSkipping()
        // returns true. In that case errorText is not read either.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float gap = Spacing.md;
            Arrangement.Vertical spacing = ComposeBridges.spacedBy(gap);
            Modifier modifier = Modifier.Companion;
            // Column measure policy with Spacing.md between the children and start alignment.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, ComposerGroups.AlignStart, composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposerGroups.NodeConstructor;
            composer.startReusableNode();
            // The node is created on the first composition; later passes reuse the node already in
            // place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, measurePolicy);
            ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, localMap);
            Function2 setCompositeKey = ComposerGroups.SetCompositeKeyHash;
            // The composite key is written only on the first pass (composer.getInserting()) or when
            // composer.rememberedValue() holds a different value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeBridges.setKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            // The modifier is applied last, after the measure policy, the locals and the key.
            ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);
            TextStyle titleStyle = TextStyles.titleMedium;
            Palette palette = this.palette;
            // The title uses titleMedium in ink, while the instruction line below uses bodySmall
            // in the secondary colour.
            ComposeBridges.textFull("Şubedeki QR kodu okutun", null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 6, 1572864, 65530);
            TextStyle bodyStyle = TextStyles.bodySmall;
            ComposeBridges.textFull("Mutfak fişinin altındaki ya da paneldeki paket QR'ını kameraya gösterin.", null,
                    palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composer, 6, 1572864, 65530);
            // composer.endNode() closes the block opened by composer.startReusableNode(), so the error message is
            // placed after the instruction column, not inside it.
            composer.endNode();
            ErrorMessages.ErrorBanner((String) errorText.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
