/*
 * Column content for a sheet scaffold. It shows the shift summary, or failing that a progress
 * indicator while loading, then an error text, then a fixed empty-state message, in that priority.
 * After the column it adds a text button whose handler is a LaunchLambda remembered against the
 * coroutine scope and host, sharing the loading and error state holders. The column node is
 * emitted by hand: measure policy, composition locals, key hash and modifier are set on a reused
 * or newly created layout node.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zalnonor.kurye.domain.ShiftSummary;

import app.courier.actions.LaunchLambda;
import app.login.CommonUi;
import app.login.ShiftScreens;

import app.courier2.Palette;
import app.courier2.Spacing;
import app.courier2.TextStyles;

import host.CourierHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import support.ComposerGroups;

public final class ShiftSheetContent implements Function3 {
    public final CoroutineScope owner;
    public final CourierHost sheetState;
    public final Palette theme;
    /**
     * All three holders are read during composition, so a change to any of them recomposes this
     * content.
     */
    public final MutableState summary;
    public final MutableState loading;
    public final MutableState errorMessage;

    public ShiftSheetContent(CoroutineScope owner, CourierHost sheetState, Palette theme, MutableState summary,
            MutableState loading, MutableState errorMessage) {
        this.owner = owner;
        this.sheetState = sheetState;
        this.theme = theme;
        this.summary = summary;
        this.loading = loading;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        ColumnScope sheetScaffold = (ColumnScope) o1;
        Composer scope = (Composer) o2;
        int intValue = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(sheetScaffold, "$this$SheetScaffold");
        // The body is skipped only when bits 0x11 of the mask equal 16 and the composer allows
        // skipping. For example, a mask of 0x10 can skip, but 0x11 cannot.
        if ((intValue & 0x11) == 16 && scope.getSkipping()) {
            scope.skipToGroupEnd();
        } else {
            ShiftSummary value = (ShiftSummary) summary.getValue();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposerGroups.Top, ComposerGroups.AlignStart, scope, 0);
            int compositeKey = scope.getCompoundKeyHash();
            CompositionLocalMap compositionContext = scope.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(scope, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
            Function0 nodeFactory = ComposerGroups.NodeConstructor;
            scope.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (scope.getInserting()) {
                scope.createNode(nodeFactory);
            } else {
                scope.useNode();
            }
            ComposeBridges.updaterSet(scope, ComposerGroups.SetMeasurePolicy, measurePolicy);
            ComposeBridges.updaterSet(scope, ComposerGroups.SetResolvedCompositionLocals, compositionContext);
            Function2 setBlock = ComposerGroups.SetCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash.
            if (scope.getInserting() || !Intrinsics.areEqual(scope.rememberedValue(), compositeKey)) {
                ComposeBridges.setKeyHash(compositeKey, scope, compositeKey, setBlock);
            }
            ComposeBridges.updaterSet(scope, ComposerGroups.SetModifier, modifier);
            MutableState errorMessage = this.errorMessage;
            Palette palette = this.theme;
            MutableState loading = this.loading;
            // The branch order sets the priority, so a non-null summary is shown even while
            // loading is true or an error is set.
            if (value != null) {
                // Each branch has its own replace group key, so Compose does not mix slot contents
                // when the shown branch changes.
                scope.startReplaceGroup(1021226820);
                ShiftScreens.ShiftSummaryContent(value, scope, 0);
                scope.endReplaceGroup();
            } else if ((Boolean) loading.getValue()) {
                scope.startReplaceGroup(1021228360);
                Alignment.Horizontal alignment = ComposerGroups.CenterHorizontally;
                ComposeBridges.progress(ComposeBridges.padding(ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment), 0.0F, Spacing.md, 0.0F, 0.0F,
                        13), palette.ink, scope, 0);
                scope.endReplaceGroup();
            } else if ((String) errorMessage.getValue() != null) {
                scope.startReplaceGroup(1593455898);
                String value1 = (String) errorMessage.getValue();
                Intrinsics.checkNotNull(value1);
                TextStyle textStyle = TextStyles.labelLarge;
                long color = palette.red;
                Composer scopeCopy;
                scope = scopeCopy = scope;
                ComposeBridges.textFull(value1, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, scopeCopy, 0, 1572864, 65530);
                scope.endReplaceGroup();
            } else {
                scope.startReplaceGroup(1593534142);
                TextStyle textStyle = TextStyles.labelLarge;
                ComposeBridges.textFull("Hen\u00fcz vardiya kayd\u0131n\u0131z yok.", null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, textStyle, scope, 6, 1572864, 65530);
                scope.endReplaceGroup();
            }
            // endNode closes the column started above, so the button emitted below sits after the
            // column, not inside it.
            scope.endNode();
            scope.startReplaceGroup(1521421967);
            CoroutineScope owner = this.owner;
            boolean ownerChanged = scope.changedInstance(owner);
            CourierHost host = sheetState;
            boolean changed = ownerChanged | scope.changedInstance(host);
            Object rememberedValue = scope.rememberedValue();
            // The handler is rebuilt only when the scope or host instance changes or nothing has
            // been remembered yet; otherwise the same Function0 is reused across recompositions.
            if (changed || rememberedValue == ComposerGroups.Empty) {
                rememberedValue = new LaunchLambda(owner, host, loading, errorMessage, 3);
                scope.updateRememberedValue(rememberedValue);
            }
            Function0 onRefresh = (Function0) rememberedValue;
            scope.endReplaceGroup();
            // The enabled flag is the negation of loading, so the button is disabled while loading
            // is true.
            CommonUi.SecondaryTextButton("Yenile", onRefresh, palette.ink, null, null, !(Boolean) loading.getValue(), scope, 6, 24);
        }
        return Unit.INSTANCE;
    }
}
