/*
 * Draws the payment sheet body from values the caller has already derived, such as amountDiffers,
 * validationMessage and parsedAmount, plus MutableStates that are read while composing. The notice
 * branch is one column. The other branch nests a header column with the method chips and optional
 * hint, then a column for either the fixed cash amount or a typed amount, all inside one replace
 * group that also holds the reason field and the validation text. Input callbacks are
 * ResultCallbackHandler objects built around the matching MutableState and remembered by the
 * composer. The error banner follows in both branches.
 */
package app.courier.flow;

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

import app.courier.actions.ResultCallbackHandler;
import app.courier2.Palette;
import app.courier2.Spacing;
import app.courier2.TextStyles;

import app.login.CommonUi;
import app.login.ErrorMessages;
import app.ui.ComposeBridges;

import com.zalnonor.kurye.domain.Delivery;

import java.util.List;

import com.zalnonor.kurye.domain.PaymentMethod;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import support.ComposerGroups;

/**
 * Sheet body for recording how a delivery was paid. When paidOnline is set it shows only a notice.
 * Otherwise it shows cash/card chips, the amount row for the chosen method, the reason field and
 * the validationMessage. errorText is shown in both cases.
 */
public final class PaymentSheet implements Function3 {
    /**
     * When true, only the notice column and the error banner are composed; the method, amount and
     * reason states are not read.
     */
    public final boolean paidOnline;
    /**
     * Shows the expected-amount warning, but only in the non-cash branch. It also shows the reason
     * field, whatever method is selected.
     */
    public final boolean amountDiffers;
    /**
     * Precomputed text shown under the inputs in the non-online branch.
     */
    public final String validationMessage;
    public final Palette palette;
    /**
     * Gates the expected-method hint. expectedMethod is only read when this is true, so it must be
     * non-null in that case.
     */
    public final boolean showExpectedMethod;
    public final PaymentMethod expectedMethod;
    /**
     * Holds the chosen PaymentMethod. It is read once for the chips and again to choose the amount
     * section.
     */
    public final MutableState selectedMethod;
    public final Delivery delivery;
    /**
     * Only its nullness is used here, as the error flag of the amount field.
     */
    public final Integer parsedAmount;
    public final MutableState amountText;
    public final MutableState reasonText;
    /**
     * Read in both branches, after all other content.
     */
    public final MutableState errorText;

    /**
     * Only stores references. The MutableState fields are read with getValue inside invoke, so each call shows
     * their values at that moment.
     */
    public PaymentSheet(boolean paidOnline, boolean amountDiffers, String validationMessage, Palette palette, boolean showExpectedMethod,
            PaymentMethod expectedMethod, MutableState selectedMethod, Delivery delivery, Integer parsedAmount, MutableState amountText,
            MutableState reasonText, MutableState errorText) {
        this.paidOnline = paidOnline;
        this.amountDiffers = amountDiffers;
        this.validationMessage = validationMessage;
        this.palette = palette;
        this.showExpectedMethod = showExpectedMethod;
        this.expectedMethod = expectedMethod;
        this.selectedMethod = selectedMethod;
        this.delivery = delivery;
        this.parsedAmount = parsedAmount;
        this.amountText = amountText;
        this.reasonText = reasonText;
        this.errorText = errorText;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$SheetScaffold");
        // The body is skipped only when changed masked with 0x11 equals 0x10 (bit 0x01 clear, bit
        // 0x10 set) and composer.getSkipping() returns true. Any other combination renders everything again.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shared by every column below, so they all align their children to the start.
            Alignment.Horizontal start = ComposerGroups.AlignStart;
            Modifier modifier = Modifier.Companion;
            boolean paidOnline = this.paidOnline;
            Palette palette = this.palette;
            if (paidOnline) {
                // In this method every composer.startReusableNode() is later closed by composer.endNode(), and every
                // composer.startReplaceGroup(...) by composer.endReplaceGroup(), in nested order. Moving a block means
                // moving its closing calls with it.
                composer.startReplaceGroup(-1885964641);
                // Notice column with Spacing.md between the title and the body line.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.md), start, composer, 6);
                int compositeKey = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0 constructor = ComposerGroups.NodeConstructor;
                composer.startReusableNode();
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
                ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);
                TextStyle titleStyle = TextStyles.titleMedium;
                // Title in the ink colour, explanation line in the secondary colour.
                ComposeBridges.textFull("Online ödendi", null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, titleStyle, composer, 6, 1572864, 65530);
                TextStyle bodyStyle = TextStyles.bodySmall;
                ComposeBridges.textFull("Tahsilat yok. Müşteriden ödeme almayın.", null, palette.secondary, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 1572864, 65530);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // This group stays open through both amount branches, the reason field and the
                // validation text. Only the error banner lies outside it.
                composer.startReplaceGroup(-1885619239);
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.md), start, composer, 6);
                int compositeKey = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0 constructor = ComposerGroups.NodeConstructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // These updaters and the node constructor are reused by the amount column further
                // down, so both columns are set up the same way.
                Function2 setMeasurePolicy = ComposerGroups.SetMeasurePolicy;
                ComposeBridges.updaterSet(composer, setMeasurePolicy, measurePolicy);
                Function2 setLocalMap = ComposerGroups.SetResolvedCompositionLocals;
                ComposeBridges.updaterSet(composer, setLocalMap, localMap);
                Function2 setCompositeKey = ComposerGroups.SetCompositeKeyHash;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeBridges.setKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                }
                Function2 setModifier = ComposerGroups.SetModifier;
                ComposeBridges.updaterSet(composer, setModifier, materialized);
                TextStyle labelStyle = TextStyles.labelSmall;
                ComposeBridges.textFull("Ödeme", null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, composer, 6, 1572864, 65530);
                // Fixed chip order: cash first, then card, each paired with its display label.
                Pair[] options = new Pair[2];
                PaymentMethod cash = PaymentMethod.CASH;
                options[0] = new Pair(cash, "Nakit");
                PaymentMethod card = PaymentMethod.CARD;
                options[1] = new Pair(card, "Kart");
                List optionList = CollectionsKt.listOf(options);
                MutableState selectedMethod = this.selectedMethod;
                PaymentMethod selected = (PaymentMethod) selectedMethod.getValue();
                composer.startReplaceGroup(-505701970);
                Object onSelect = composer.rememberedValue();
                Object empty = ComposerGroups.Empty;
                // The handler is built only when composer.rememberedValue() returns the Composer.Empty marker. Any
                // other returned object is reused as the callback, so it keeps the selectedMethod
                // it was built with.
                if (onSelect == empty) {
                    onSelect = new ResultCallbackHandler(selectedMethod, 4);
                    composer.updateRememberedValue(onSelect);
                }
                Function1 onSelectCallback = (Function1) onSelect;
                composer.endReplaceGroup();
                // The chips get the list, the value read above and the remembered handler.
                DeliveryComposables.ChoiceChips(optionList, selected, onSelectCallback, composer, 390);
                composer.startReplaceGroup(-505700628);
                if (showExpectedMethod) {
                    // For example, a label of "Kart" gives "Beklenen: Kart. Değişiklik panelde
                    // işaretlenir."
                    String hint = "Beklenen: " + expectedMethod.label + ". Değişiklik panelde işaretlenir.";
                    TextStyle hintStyle = TextStyles.labelSmall;
                    long hintColor = palette.secondary;
                    ComposeBridges.textFull(hint, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            hintStyle, composer, 0, 1572864, 65530);
                }
                composer.endReplaceGroup();
                // Closes the header column, so the chips and the hint are inside it and the amount
                // section becomes a sibling.
                composer.endNode();
                PaymentMethod current = (PaymentMethod) selectedMethod.getValue();
                boolean amountDiffers = this.amountDiffers;
                Delivery delivery = this.delivery;
                // Only CASH takes this branch. Any other value, including null, gets the
                // typed-amount field.
                if (current == cash) {
                    // The two branches use different group keys, so switching method replaces one
                    // group with the other instead of reusing its nodes.
                    composer.startReplaceGroup(-1885119612);
                    // Amount columns use the smaller Spacing.sm gap.
                    MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.sm), start, composer, 6);
                    int rowKey = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(composer, setMeasurePolicy, rowPolicy);
                    ComposeBridges.updaterSet(composer, setLocalMap, rowLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                        ComposeBridges.setKeyHash(rowKey, composer, rowKey, setCompositeKey);
                    }
                    ComposeBridges.updaterSet(composer, setModifier, rowMaterialized);
                    ComposeBridges.textFull("Tahsil edilecek nakit", null, palette.secondary, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, labelStyle, composer, 6, 1572864, 65530);
                    // In cash mode the amount cannot be edited; it is the delivery's collect
                    // amount, formatted for display.
                    String amount = delivery.collectAmount().formatted();
                    TextStyle amountStyle = TextStyles.numericTitle;
                    ComposeBridges.textFull(amount, null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, amountStyle, composer, 0, 1572864, 65530);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1884784254);
                    MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.sm), start, composer, 6);
                    int rowKey = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(composer, setMeasurePolicy, rowPolicy);
                    ComposeBridges.updaterSet(composer, setLocalMap, rowLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                        ComposeBridges.setKeyHash(rowKey, composer, rowKey, setCompositeKey);
                    }
                    ComposeBridges.updaterSet(composer, setModifier, rowMaterialized);
                    // Non-cash: the amount is typed in. The argument parsedAmount == null is true
                    // only when typed text does not parse.
                    MutableState amountText = this.amountText;
                    String amountValue = (String) amountText.getValue();
                    composer.startReplaceGroup(-505675667);
                    Object onAmountChange = composer.rememberedValue();
                    // Built only the first time, with the same Composer.Empty check used for the
                    // chip handler.
                    if (onAmountChange == empty) {
                        onAmountChange = new ResultCallbackHandler(amountText, 5);
                        composer.updateRememberedValue(onAmountChange);
                    }
                    Function1 onAmountCallback = (Function1) onAmountChange;
                    composer.endReplaceGroup();
                    CommonUi.InputField("Tahsil edilen tutar", amountValue, onAmountCallback, "0,00", 9, "₺",
                            TextStyles.numericTitle, parsedAmount == null, false, composer, 1797510, 256);
                    composer.startReplaceGroup(-505667662);
                    if (amountDiffers) {
                        // Shows the delivery's collect amount in red below the typed field. For
                        // example, if collectAmount().formatted() gives "120,00", the line reads
                        // "Beklenen 120,00".
                        String expected = "Beklenen " + delivery.collectAmount().formatted();
                        TextStyle warningStyle = TextStyles.labelMedium;
                        long warningColor = palette.red;
                        ComposeBridges.textFull(expected, null, warningColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, warningStyle, composer, 0, 1572864, 65530);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // Closes the non-cash group; the cash branch closes its own group separately.
                    composer.endReplaceGroup();
                }
                composer.startReplaceGroup(77767427);
                // This sits outside the method branches, so a cash payment with amountDiffers also
                // shows the reason field.
                if (amountDiffers) {
                    MutableState reasonText = this.reasonText;
                    String reasonValue = (String) reasonText.getValue();
                    composer.startReplaceGroup(77770030);
                    Object onReasonChange = composer.rememberedValue();
                    if (onReasonChange == empty) {
                        // The remembered handler for the reason field, built around reasonText.
                        onReasonChange = new ResultCallbackHandler(reasonText, 6);
                        composer.updateRememberedValue(onReasonChange);
                    }
                    Function1 onReasonCallback = (Function1) onReasonChange;
                    composer.endReplaceGroup();
                    // Hint text gives an example reason. The trailing arguments leave the field
                    // without an error flag.
                    CommonUi.InputField("Tutar farkı sebebi", reasonValue, onReasonCallback,
                            "Ör. müşteri bozuk para vermedi", 0, null, null, false, false, composer, 3462, 496);
                }
                composer.endReplaceGroup();
                String validationMessage = this.validationMessage;
                // Only null hides the validationMessage; an empty string still gets its own text line.
                if (validationMessage != null) {
                    // Uses the same small label style as the section headings.
                    ComposeBridges.textFull(validationMessage, null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelStyle, composer, 0, 1572864, 65530);
                }
                // Closes the group opened for the non-online branch.
                composer.endReplaceGroup();
            }
            // Placed after either branch, inside the sheet scope rather than any inner column.
            ErrorMessages.ErrorBanner((String) errorText.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
