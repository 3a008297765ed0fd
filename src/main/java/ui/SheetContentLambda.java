/*
 * Draws the body of two sheets inside a Compose column scope, choosing the body by variant.
 * Variant 0 is an environment picker: a title from first, a row for each selectable environment
 * with the one equal to second marked, rows that call the Function1 in third when clicked, and a
 * version caption. Any other variant is a shift summary: a warning while the list in first is
 * non-empty, delivered, cash and card rows when the summary in second is present, and an error
 * banner from third. Both bodies build column nodes and replace groups by hand, and every start
 * call must stay paired with its end call.
 */
package ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import app.courier.actions.MultiActionRunner;
import app.login.CommonUi;
import app.login.ErrorMessages;
import app.network.client.BuildInfo;
import app.network.client.ClientConfig;
import app.network.client.Environment;
import app.network.client.EnvironmentResolver;
import app.ui.ComposeBridges;

import support.ComposerGroups;

import com.zalnonor.kurye.domain.ShiftSummary;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.courier2.Palette;
import app.courier2.TextStyles;

public final class SheetContentLambda implements Function3 {
    public final int variant;
    /**
     * Supplies ink for the title, secondary for the caption and accent for the package warning.
     */
    public final Palette palette;
    /**
     * A title String in variant 0, and a MutableState holding a List otherwise.
     */
    public final Object first;
    /**
     * The selected Environment, compared by identity, in variant 0. Otherwise, a MutableState
     * holding a ShiftSummary or null.
     */
    public final Object second;
    /**
     * A Function1 taking an Environment in variant 0. Otherwise, a MutableState holding an error
     * String.
     */
    public final Object third;

    public SheetContentLambda(Palette palette, Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.palette = palette;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SheetScaffold");
                    // The body is skipped only when changed masked with 0x11 is exactly 16 and the
                    // composer allows skipping. For example, changed 0x10 with skipping on goes to
                    // skipToGroupEnd, while 0x11 or 0x00 always composes.
                    if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                        TextStyle titleStyle = TextStyles.titleLarge;
                        Palette palette = this.palette;
                        long titleColor = palette.ink;
                        ComposeBridges.textFull((String) first, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                                composer, 0, 1572864, 65530);
                        Modifier modifier = Modifier.Companion;
                        // Inline column layout. The node is created while composer.getInserting() is set and
                        // reused otherwise. Measure policy, locals and modifier are written in
                        // this order.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposerGroups.Top, ComposerGroups.AlignStart, composer, 0);
                        // Read before the node starts. The hash is compared below with the
                        // composer's remembered value to decide whether the key setter must run
                        // again.
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 constructor = ComposerGroups.NodeConstructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, measurePolicy);
                        ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, locals);
                        Function2 compositeKeySetter = ComposerGroups.SetCompositeKeyHash;
                        // The key hash is written on insert or when the remembered value differs
                        // from it, so an unchanged key causes no write.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            ComposeBridges.setKeyHash(compositeKey, composer, compositeKey, compositeKeySetter);
                        }
                        ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);
                        // The divider comes first inside the column, and each row adds one after
                        // itself, so every row sits between two dividers.
                        CommonUi.ListDivider(null, composer, 0);
                        // This group is closed by the endReplaceGroup after the loop. Every start needs
                        // its matching close, or later groups go out of step.
                        composer.startReplaceGroup(1605929525);
                                                Iterator iterator = EnvironmentResolver.selectableEnvironments().iterator();
                        while (iterator.hasNext()) {
                            Environment environment = (Environment) iterator.next();
                            String label = environment.label + " — " + StringsKt.substringAfter(environment.baseUrl, "://", environment.baseUrl);
                            // This is an identity comparison, so only the very instance held in
                            // second is marked as selected.
                            boolean selected = environment == second;
                            // Each row opens its own replace group with the same key. The group
                            // covers only the remembered-value lookup and is closed before the row
                            // is drawn.
                            composer.startReplaceGroup(-299537039);
                            Function1 onSelect = (Function1) third;
                            // Because a bitwise OR is used, both changed calls always run. The
                            // click action is rebuilt when either the callback or this environment
                            // changed, or when nothing has been stored yet.
                            boolean invalid = composer.changed(onSelect) | composer.changed(environment);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == ComposerGroups.Empty) {
                                // The new runner is stored as the row's Function0, so a row keeps
                                // the same click object across recompositions until the check
                                // above invalidates it.
                                remembered = new MultiActionRunner(onSelect, 2, environment);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            CommonUi.OptionRow(label, selected, onClick, composer, 0);
                            CommonUi.ListDivider(null, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // This closes the column node opened by startReusableNode, so the caption
                        // below is placed after the column, not inside it.
                        composer.endNode();
                        // The build number is fixed in this string. The version comes from
                        // ClientConfig, the device name and OS version from BuildInfo.
                        String version = "Sürüm " + ClientConfig.appVersion + " (7) · " + BuildInfo.deviceName + " · Android " + BuildInfo.osVersion;
                        TextStyle captionStyle = TextStyles.labelSmall;
                        ComposeBridges.textFull(version, null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle,
                                composer, 0, 1572864, 65530);
                    } else {
                        // Skipping leaves the previously composed output in place for the whole
                        // group.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SheetScaffold");
                    // This is the same skip rule as variant 0, with the test written the other way
                    // round.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The endReplaceGroup after the warning sits outside the if, so this group is
                        // closed even when the list is empty.
                        composer.startReplaceGroup(-2137696634);
                        // Only reads happen here. The list is read twice: once to test for
                        // emptiness and once for its size.
                        State packages = (MutableState) first;
                        // The shift cannot be closed while packages are still assigned.
                        if (!((List) packages.getValue()).isEmpty()) {
                            // Example: a list of three packages puts 3 into the warning text.
                            String warning = "Üzerinizde " + ((List) packages.getValue()).size() + " paket var. Teslim edin ya da \"Teslim edilemedi\" olarak işaretleyin; paket varken vardiya kapanmaz.";
                            TextStyle bodyStyle = TextStyles.bodySmall;
                            ComposeBridges.textFull(warning, null, palette.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                                    composer, 0, 1572864, 65530);
                        }
                        composer.endReplaceGroup();
                        // The null check is inside the group started next, so that group is opened
                        // and closed whether or not the stat rows appear.
                        ShiftSummary summary = (ShiftSummary) ((MutableState) second).getValue();
                        composer.startReplaceGroup(-2137687165);
                        if (summary != null) {
                            Modifier modifier = Modifier.Companion;
                            // This builds a column node the same way as variant 0. Its
                            // startReusableNode is matched by the endNode after the last divider.
                            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposerGroups.Top, ComposerGroups.AlignStart, composer, 0);
                            int compositeKey = composer.getCompoundKeyHash();
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                            Function0 constructor = ComposerGroups.NodeConstructor;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, measurePolicy);
                            ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, locals);
                            Function2 compositeKeySetter = ComposerGroups.SetCompositeKeyHash;
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                                ComposeBridges.setKeyHash(compositeKey, composer, compositeKey, compositeKeySetter);
                            }
                            ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);
                            CommonUi.ListDivider(null, composer, 0);
                            CommonUi.StatRow("Teslim edilen", String.valueOf(summary.deliveredCount), 0L, composer, 6, 4);
                            CommonUi.ListDivider(null, composer, 0);
                            // The cash and card totals appear through their own formatted() text,
                            // with no formatting done here.
                            CommonUi.StatRow("Nakit", summary.cashTotal.formatted(), 0L, composer, 6, 4);
                            CommonUi.ListDivider(null, composer, 0);
                            CommonUi.StatRow("Kart", summary.cardTotal.formatted(), 0L, composer, 6, 4);
                            CommonUi.ListDivider(null, composer, 0);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        // The banner is composed after both groups on every non-skipped pass, with
                        // whatever the error state holds, including null.
                        ErrorMessages.ErrorBanner((String) ((MutableState) third).getValue(), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
