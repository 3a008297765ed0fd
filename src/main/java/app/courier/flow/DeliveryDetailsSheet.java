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
    public final Delivery delivery;
    public final Palette colors;
    public final MutableState statusFlow;

    public DeliveryDetailsSheet(Delivery delivery, Palette colors, MutableState statusFlow) {
        this.delivery = delivery;
        this.colors = colors;
        this.statusFlow = statusFlow;
    }

    @Override
    public final Object invoke(Object sheetScope, Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int i = ((Number) changed).intValue();
        // With mask 17, a result of 16 means bit 4 is set and bit 0 is clear. Only then, and only
        // when getSkipping() is also true, skipToGroupEnd() runs and nothing below is emitted.
        if ((i & 17) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Delivery delivery = this.delivery;
            Delivery.Pickup pickup = delivery.pickup;

            // This group starts even when pickup is null. The endReplaceGroup() after the if closes it on
            // both paths, so it must stay outside the block.
            composer2.startReplaceGroup(1492624706);
            Alignment.Horizontal start = ComposerGroups.AlignStart;
            Modifier modifierFillMax = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Palette p = this.colors;

            // A delivery with no pickup skips this whole column. The drop-off column below always
            // renders.
            if (pickup != null) {
                Arrangement.Horizontal m = ComposerGroups.Start;
                float f1 = Spacing.sm;

                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(f1), start, composer2, 6);
                // The key hash is read before the locals and the updaterSet calls. It is compared with rememberedValue() further down.
                int ckh = composer2.getCompoundKeyHash();

                CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifierFillMax);

                Function0 constructor = ComposerGroups.NodeConstructor;
                composer2.startReusableNode();
                // createNode(constructor) runs only while inserting, otherwise useNode(). Each column block
                // repeats this same sequence of updaterSet calls.
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeBridges.updaterSet(composer2, ComposerGroups.SetMeasurePolicy, columnMeasurePolicy);
                ComposeBridges.updaterSet(composer2, ComposerGroups.SetResolvedCompositionLocals, currentCompositionLocalMap);

                Function2 property2 = ComposerGroups.SetCompositeKeyHash;
                // setKeyHash runs while inserting, or when rememberedValue() no longer matches the value read from
                // getCompoundKeyHash().
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), ckh)) {
                    ComposeBridges.setKeyHash(ckh, composer2, ckh, property2);
                }
                ComposeBridges.updaterSet(composer2, ComposerGroups.SetModifier, materialized);

                DeliveryComposables.SectionTitle("Alış", composer2, 6);

                String name = pickup.name;
                TextStyle h2 = TextStyles.titleLarge;
                ComposeBridges.textFull(name, null, p.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h2, composer2, 0, 1572864, 65530);

                String tmp = pickup.address;
                // An empty address is treated like a missing one, so no blank secondary line is
                // drawn.
                String address = tmp != null && tmp.length() > 0 ? tmp : null;

                composer2.startReplaceGroup(2136103296);
                if (address != null) {
                    TextStyle h22 = TextStyles.bodySmall;
                    ComposeBridges.textFull(address, null, p.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h22, composer2, 0, 1572864, 65530);
                }
                // endReplaceGroup() closes group 2136103296 whether or not the address showed. endNode() then
                // closes the column opened at startReusableNode().
                composer2.endReplaceGroup();
                composer2.endNode();
            }
            // Matches group 1492624706 on both the pickup and the no-pickup path.
            composer2.endReplaceGroup();

            Modifier columnModifier = Modifier.Companion;

            Arrangement.Horizontal m1 = ComposerGroups.Start;
            float f2 = Spacing.sm;

            MeasurePolicy msrPol = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(f2), start, composer2, 6);
            int oldKh = composer2.getCompoundKeyHash();

            CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, modifierFillMax);

            Function0 constructor2 = ComposerGroups.NodeConstructor;
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor2);
            } else {
                composer2.useNode();
            }
            ComposeBridges.updaterSet(composer2, ComposerGroups.SetMeasurePolicy, msrPol);
            ComposeBridges.updaterSet(composer2, ComposerGroups.SetResolvedCompositionLocals, currentCompositionLocalMap2);

            Function2 property22 = ComposerGroups.SetCompositeKeyHash;
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), oldKh)) {
                ComposeBridges.setKeyHash(oldKh, composer2, oldKh, property22);
            }
            ComposeBridges.updaterSet(composer2, ComposerGroups.SetModifier, materialized2);

            DeliveryComposables.SectionTitle("Teslim", composer2, 6);

            Delivery.Dropoff dropoff = delivery.dropoff;
            String tmpAddr = dropoff != null ? dropoff.address : null;
            // With no drop-off, or a drop-off without an address, fixed text is shown so the title
            // line always renders.
            if (tmpAddr == null) tmpAddr = "Adres yok";

            TextStyle b = TextStyles.titleLarge;
            ComposeBridges.textFull(tmpAddr, null, p.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b, composer2, 0, 1572864, 65530);

            Delivery.Customer customer = delivery.customer;
            Object customerName = customer != null ? customer.name : null;
            // A null or empty customer name hides the secondary line entirely.
            boolean nameEmpty = customerName == null || ((String) customerName).length() <= 0;
            if (nameEmpty) {
                customerName = null;
            }

            composer2.startReplaceGroup(-1987484159);
            if (customerName != null) {
                TextStyle l2 = TextStyles.bodySmall;
                ComposeBridges.textFull((String) customerName, null, p.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l2, composer2, 0, 1572864, 65530);
            }
            composer2.endReplaceGroup();
            composer2.endNode();

            // Ödeme + Sipariş section
            Arrangement.Vertical card = ComposerGroups.Top;

            // Unlike the other columns, this one uses ComposerGroups.Top and columnModifier instead of the
            // fill modifier. It reuses constructor2 and property22.
            MeasurePolicy yPol = ColumnKt.columnMeasurePolicy(card, start, composer2, 0);
            int oldKh2 = composer2.getCompoundKeyHash();

            CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer2, columnModifier);

            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor2);
            } else {
                composer2.useNode();
            }
            ComposeBridges.updaterSet(composer2, ComposerGroups.SetMeasurePolicy, yPol);
            ComposeBridges.updaterSet(composer2, ComposerGroups.SetResolvedCompositionLocals, currentCompositionLocalMap3);

            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), oldKh2)) {
                ComposeBridges.setKeyHash(oldKh2, composer2, oldKh2, property22);
            }
            ComposeBridges.updaterSet(composer2, ComposerGroups.SetModifier, materialized3);

            CommonUi.ListDivider(null, composer2, 0);

            String rv;
            // delivery.payment is dereferenced without a check and must not be null. ONLINE shows
            // a fixed label. Any other method shows its label, " · ", then
            // collectAmount().formatted().
            PaymentMethod ds = delivery.payment.parseType();
            if (ds == PaymentMethod.ONLINE) {

                rv = "Online ödendi";
            } else {
                PaymentMethod ds2 = delivery.payment.parseType();
                String label = delivery.collectAmount().formatted();

                rv = ds2.label + " · " + label;
            }
            CommonUi.StatRow("Ödeme", rv, 0L, composer2, 6, 4);

            CommonUi.ListDivider(null, composer2, 0);

            // Sipariş row (if exists)
            String l = delivery.displayTitle();

            // The divider after the order row appears only with the row. When displayTitle() is
            // null, only the divider after the payment row remains.
            composer2.startReplaceGroup(-1987470476);
            if (l != null) {
                CommonUi.StatRow("Sipariş", l, 0L, composer2, 6, 4);
                CommonUi.ListDivider(null, composer2, 0);
            }
            // endReplaceGroup() matches group -1987470476 on both paths. endNode() closes the payment and order
            // column.
            composer2.endReplaceGroup();
            composer2.endNode();

            // Not (if exists)

            String lstr3 = delivery.note;
            Object nuance = lstr3;
            boolean noteEmpty = nuance == null || ((CharSequence) nuance).length() <= 0;
            // A null or empty note hides the whole note section.
            if (noteEmpty) nuance = null;

            composer2.startReplaceGroup(1492665084);
            if (nuance != null) {

                MeasurePolicy yPol3 = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(f2), start, composer2, 6);
                int oldKh3 = composer2.getCompoundKeyHash();

                CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
                // materialized2 is reused here and no longer holds the drop-off column's value.
                materialized2 = ComposedModifierKt.materializeModifier(composer2, columnModifier);

                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor2);
                } else {
                    composer2.useNode();
                }
                ComposeBridges.updaterSet(composer2, ComposerGroups.SetMeasurePolicy, yPol3);
                ComposeBridges.updaterSet(composer2, ComposerGroups.SetResolvedCompositionLocals, currentCompositionLocalMap4);
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), oldKh3)) {
                    ComposeBridges.setKeyHash(oldKh3, composer2, oldKh3, property22);
                }
                ComposeBridges.updaterSet(composer2, ComposerGroups.SetModifier, materialized2);

                DeliveryComposables.SectionTitle("Not", composer2, 6);

                String noteText = (String) nuance;
                TextStyle noteStyle = TextStyles.labelLarge;
                ComposeBridges.textFull(noteText, null, p.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer2, 0, 1572864, 65530);

                // Inside the if, only endNode() closes the note column. The endReplaceGroup() below matches
                // group 1492665084 whether or not a note exists.
                composer2.endNode();
            }
            composer2.endReplaceGroup();

            // Confirm prompt
            String q = "Bu paketi üzerinize almak istediğinize emin misiniz?";
            TextStyle b2 = TextStyles.bodyLarge;
            ComposeBridges.textFull(q, null, p.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b2, composer2, 6, 1572864, 65530);

            // Status message
            String statusVal = (String) this.statusFlow.getValue();

            ErrorMessages.ErrorBanner(statusVal, composer2, 0);
        }

        return Unit.INSTANCE;
    }
}
