/*
 * Emits the body of a sheet for one delivery: an optional pickup column, a drop-off column, a
 * payment and order column, an optional note column, then a confirmation prompt and an error
 * banner. The delivery, palette and errorText are captured once. Compose calls invoke with a
 * scope, the Composer and a changed mask, and each non-skipped run reads their current values.
 * Every column repeats the same node sequence: measure policy, compound key hash, locals,
 * materialized modifier, create or reuse the node, then the updaterSet calls. Each
 * startReplaceGroup is paired with exactly one endReplaceGroup on every path, which keeps the
 * group structure balanced between compositions.
 */
package app.courier.flow;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.zalnonor.kurye.domain.Delivery;

import com.zalnonor.kurye.domain.PaymentMethod;
import app.courier2.Palette;
import app.courier2.Spacing;
import app.courier2.TextStyles;
import app.login.CommonUi;
import app.login.ErrorMessages;
import app.ui.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import support.ComposerGroups;

/**
 * Sheet body listing the pickup, drop-off, payment, order and note details of a
 * delivery, followed by the pickup confirmation prompt and the current status message.
 */
public final class DeliveryDetailsSheet implements Function3 {
    /**
     * Source of every text in the sheet. Its pickup, dropoff, customer and note may each be null,
     * and each of those has its own fallback or skip below.
     */
    public final Delivery delivery;
    /**
     * Supplies the ink colour for titles, the prompt and the note, and the secondary colour for
     * the pickup address and the customer name.
     */
    public final Palette palette;
    /**
     * Read once near the end of invoke. Its value, which may be null, goes straight to
     * ErrorBanner, and reading it during composition ties the sheet to changes of this state.
     */
    public final MutableState errorText;

    public DeliveryDetailsSheet(Delivery delivery, Palette palette, MutableState errorText) {
        this.delivery = delivery;
        this.palette = palette;
        this.errorText = errorText;
    }

    @Override
    public final Object invoke(Object sheetScope, Object composerArg, Object changedArg) {
        // Only the Composer and the changed mask are read from the three untyped arguments. The
        // sheet scope argument is not touched.
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // With mask 17, a result of 16 means bit 4 is set and bit 0 is clear. Only then, and only
        // when getSkipping() is also true, skipToGroupEnd() runs and nothing below is emitted.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Delivery delivery = this.delivery;
            // Read once into a local. Both the null check and the name and address reads below go
            // through this same reference.
            Delivery.Pickup pickup = delivery.pickup;

            // This group starts even when pickup is null. The endReplaceGroup() after the if closes it on
            // both paths, so it must stay outside the block.
            composer.startReplaceGroup(1492624706);
            // This horizontal alignment is passed to every column measure policy in the sheet.
            Alignment.Horizontal start = ComposerGroups.AlignStart;
            // This full-width modifier is used by the pickup and drop-off columns. The payment and
            // note columns use the plain Modifier.Companion instead.
            Modifier modifierFillMax = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Palette palette = this.palette;

            if (pickup != null) {
                float spacing = Spacing.sm;

                MeasurePolicy pickupPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(spacing), start, composer, 6);
                // The key hash is read before the locals and the updaterSet calls. It is compared with rememberedValue() further down.
                int pickupKey = composer.getCompoundKeyHash();

                // The locals and the materialized modifier are captured before the node is
                // started, then written into it by the SetResolvedCompositionLocals and
                // SetModifier updaterSet calls.
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierFillMax);

                Function0 constructor = ComposerGroups.NodeConstructor;
                composer.startReusableNode();
                // createNode(constructor) runs only while inserting, otherwise useNode(). Each column block
                // repeats this same sequence of updaterSet calls.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, pickupPolicy);
                ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, currentCompositionLocalMap);

                Function2 setCompositeKey = ComposerGroups.SetCompositeKeyHash;
                // setKeyHash runs while inserting, or when rememberedValue() no longer matches the value read from
                // getCompoundKeyHash().
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), pickupKey)) {
                    ComposeBridges.setKeyHash(pickupKey, composer, pickupKey, setCompositeKey);
                }
                ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);

                DeliveryComposables.SectionTitle("Alış", composer, 6);

                String name = pickup.name;
                TextStyle nameStyle = TextStyles.titleLarge;
                // The pickup name is shown without an empty check, unlike the address below.
                ComposeBridges.textFull(name, null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 1572864, 65530);

                String pickupAddress = pickup.address;
                // A null or empty address becomes null so the secondary line is skipped. For
                // example, "" gives null and nothing is drawn inside group 2136103296.
                String address = pickupAddress != null && pickupAddress.length() > 0 ? pickupAddress : null;

                composer.startReplaceGroup(2136103296);
                if (address != null) {
                    TextStyle addressStyle = TextStyles.bodySmall;
                    ComposeBridges.textFull(address, null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, addressStyle, composer, 0, 1572864, 65530);
                }
                // endReplaceGroup() closes group 2136103296 whether or not the address showed. endNode() then
                // closes the column opened at startReusableNode().
                composer.endReplaceGroup();
                composer.endNode();
            }
            // Matches group 1492624706 on both the pickup and the no-pickup path.
            composer.endReplaceGroup();

            // This plain modifier is shared by the payment and note columns.
            Modifier columnModifier = Modifier.Companion;

            // Redeclared at this level because the pickup spacing local only exists inside the if.
            // It also sets the gap in the note column further down.
            float spacing = Spacing.sm;

            // The drop-off column is emitted on every non-skipped run with no replace group around
            // it, unlike the pickup and note columns.
            MeasurePolicy dropoffPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(spacing), start, composer, 6);
            int dropoffKey = composer.getCompoundKeyHash();

            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifierFillMax);

            Function0 constructor = ComposerGroups.NodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, dropoffPolicy);
            ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, currentCompositionLocalMap2);

            Function2 setCompositeKey = ComposerGroups.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), dropoffKey)) {
                ComposeBridges.setKeyHash(dropoffKey, composer, dropoffKey, setCompositeKey);
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized2);

            DeliveryComposables.SectionTitle("Teslim", composer, 6);

            Delivery.Dropoff dropoff = delivery.dropoff;
            // Falls back to the literal "Adres yok" when there is no dropoff or its address is
            // null. An empty address string is still shown as it is, because only null is replaced
            // here.
            String dropoffAddress = dropoff != null ? dropoff.address : null;
            if (dropoffAddress == null) dropoffAddress = "Adres yok";

            TextStyle dropoffStyle = TextStyles.titleLarge;
            ComposeBridges.textFull(dropoffAddress, null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dropoffStyle, composer, 0, 1572864, 65530);

            Delivery.Customer customer = delivery.customer;
            // A null customer, a null name and an empty name all end as null. In each of those
            // cases the secondary line inside group -1987484159 is skipped.
            Object customerName = customer != null ? customer.name : null;
            boolean nameEmpty = customerName == null || ((String) customerName).length() <= 0;
            if (nameEmpty) {
                customerName = null;
            }

            composer.startReplaceGroup(-1987484159);
            if (customerName != null) {
                TextStyle customerStyle = TextStyles.bodySmall;
                ComposeBridges.textFull((String) customerName, null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, customerStyle, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
            // Closes the drop-off column opened by startReusableNode above, after its inner
            // replace group has been ended.
            composer.endNode();

            // Ödeme + Sipariş section
            Arrangement.Vertical top = ComposerGroups.Top;

            // Unlike the other columns, this one uses ComposerGroups.Top and columnModifier instead of the
            // fill modifier. It reuses constructor and setCompositeKey.
            MeasurePolicy paymentPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int paymentKey = composer.getCompoundKeyHash();

            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, columnModifier);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, paymentPolicy);
            ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, currentCompositionLocalMap3);

            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), paymentKey)) {
                ComposeBridges.setKeyHash(paymentKey, composer, paymentKey, setCompositeKey);
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized3);

            // The payment row sits between two dividers, and the optional order row adds its own
            // trailing divider, so each row in this column is followed by one.
            CommonUi.ListDivider(null, composer, 0);

            String paymentText;
            // ONLINE shows fixed text. Any other method shows its label, a middle dot and the
            // formatted collect amount: a label L with amount A gives "L · A".
            PaymentMethod method = delivery.payment.parseType();
            if (method == PaymentMethod.ONLINE) {

                paymentText = "Online ödendi";
            } else {
                PaymentMethod ds2 = delivery.payment.parseType();
                String amount = delivery.collectAmount().formatted();

                paymentText = ds2.label + " · " + amount;
            }
            CommonUi.StatRow("Ödeme", paymentText, 0L, composer, 6, 4);

            CommonUi.ListDivider(null, composer, 0);

            // Sipariş row (if exists)
            String orderTitle = delivery.displayTitle();

            composer.startReplaceGroup(-1987470476);
            if (orderTitle != null) {
                CommonUi.StatRow("Sipariş", orderTitle, 0L, composer, 6, 4);
                CommonUi.ListDivider(null, composer, 0);
            }
            // endReplaceGroup() matches group -1987470476 on both paths. endNode() closes the payment and order
            // column.
            composer.endReplaceGroup();
            composer.endNode();

            // Not (if exists)

            String lstr3 = delivery.note;
            // Uses the same empty-to-null rule as the address and customer name. A null or empty
            // note skips the whole note column, so only the replace group is recorded.
            Object nuance = lstr3;
            boolean noteEmpty = nuance == null || ((CharSequence) nuance).length() <= 0;
            if (noteEmpty) nuance = null;

            composer.startReplaceGroup(1492665084);
            if (nuance != null) {

                // Reuses the drop-off spacing and the start alignment, but the note column gets
                // the plain columnModifier rather than the full-width one.
                MeasurePolicy notePolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(spacing), start, composer, 6);
                int noteKey = composer.getCompoundKeyHash();

                CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                // materialized2 is reassigned here. The drop-off column has already written its
                // earlier value with SetModifier, so nothing later reads the old one.
                materialized2 = ComposedModifierKt.materializeModifier(composer, columnModifier);

                composer.startReusableNode();
                if (composer.getInserting()) {
                    // The same constructor local from the drop-off block creates the note node
                    // when inserting.
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, notePolicy);
                ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, currentCompositionLocalMap4);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), noteKey)) {
                    ComposeBridges.setKeyHash(noteKey, composer, noteKey, setCompositeKey);
                }
                ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized2);

                DeliveryComposables.SectionTitle("Not", composer, 6);

                String noteText = (String) nuance;
                TextStyle noteStyle = TextStyles.labelLarge;
                ComposeBridges.textFull(noteText, null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 1572864, 65530);

                // Inside the if, only endNode() closes the note column. The endReplaceGroup() below matches
                // group 1492665084 whether or not a note exists.
                composer.endNode();
            }
            composer.endReplaceGroup();

            // Confirm prompt
            String prompt = "Bu paketi üzerinize almak istediğinize emin misiniz?";
            TextStyle promptStyle = TextStyles.bodyLarge;
            // The prompt comes after all the columns on every non-skipped run, whatever data the
            // delivery holds.
            ComposeBridges.textFull(prompt, null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promptStyle, composer, 6, 1572864, 65530);

            // Status message
            String errorMessage = (String) this.errorText.getValue();

            // ErrorBanner receives the raw state value, including null, on every run that is not
            // skipped.
            ErrorMessages.ErrorBanner(errorMessage, composer, 0);
        }

        // Unit is returned on both the skip path and the emit path.
        return Unit.INSTANCE;
    }
}
