package app.courier.flow;

import D.x0_2;

import H.d0_2;
import H.o0_2;

import androidx.compose.foundation.layout.FillElement;

import com.zalnonor.kurye.domain.Delivery;

import com.zalnonor.kurye.domain.PaymentMethod;
import n.W_2;
import theme.Dimens;
import app.courier2.Palette;
import app.courier2.TextStyles;

/**
 * Sheet body listing the pickup, drop-off, payment, order and note details of a
 * delivery, followed by the pickup confirmation prompt and the current status message.
 */
public final class DeliveryDetailsSheet implements R3.f_2 {
    public final Delivery delivery;
    public final Palette colors;
    public final d0_2 statusFlow;

    public DeliveryDetailsSheet(Delivery delivery, Palette colors, d0_2 statusFlow) {
        this.delivery = delivery;
        this.colors = colors;
        this.statusFlow = statusFlow;
    }

    @Override
    public final Object g(Object sheetScope, Object composer, Object changed) {
        H.q_2 composer2 = (H.q_2) composer;
        int i = ((Number) changed).intValue();
        // With mask 17, a result of 16 means bit 4 is set and bit 0 is clear. Only then, and only
        // when C() is also true, P() runs and nothing below is emitted.
        if ((i & 17) == 16 && composer2.C()) {
            composer2.P();
        } else {
            Delivery delivery = this.delivery;
            Delivery.Pickup pickup = delivery.pickup;

            // This U call runs even when pickup is null. The q(false) after the if closes it on
            // both paths, so it must stay outside the block.
            composer2.U(1492624706);
            T.f_2 start = T.b_2.q;
            FillElement modifierFillMax = androidx.compose.foundation.layout.b_2.a;
            Palette p = this.colors;

            // A delivery with no pickup skips this whole column. The drop-off column below always
            // renders.
            if (pickup != null) {
                r.b_2 m = r.j_2.a;
                float f1 = Dimens.spacing;

                r.t_2 columnMeasurePolicy = W_2.i(f1, start, composer2, 6);
                // N is read before m() and the S calls. It is compared with L() further down.
                int ckh = composer2.N;

                o0_2 currentCompositionLocalMap = composer2.m();
                T.p_2 materialized = T.a_2.d(composer2, modifierFillMax);

                s0.n_2 constructor = s0.i_2.b;
                composer2.X();
                // l(constructor) runs only when M is true, otherwise g0(). Each column block
                // repeats this same sequence of S calls.
                if (composer2.M) {
                    composer2.l(constructor);
                } else {
                    composer2.g0();
                }
                H.d_2.S(composer2, s0.i_2.e, columnMeasurePolicy);
                H.d_2.S(composer2, s0.i_2.d, currentCompositionLocalMap);

                s0.h_2 property2 = s0.i_2.f;
                // C4.b_2.q runs when M is true, or when L() no longer matches the value read from
                // N.
                if (composer2.M || !S3.i_2.a(composer2.L(), ckh)) {
                    C4.b_2.q(ckh, composer2, ckh, property2);
                }
                H.d_2.S(composer2, s0.i_2.c, materialized);

                app.login.SheetTexts.SectionTitle("Alış", composer2, 6);

                String name = pickup.name;
                B0.J_2 h2 = TextStyles.titleLarge;
                x0_2.b(name, null, p.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h2, composer2, 0, 1572864, 65530);

                String tmp = pickup.address;
                // An empty address is treated like a missing one, so no blank secondary line is
                // drawn.
                String address = tmp != null && tmp.length() > 0 ? tmp : null;

                composer2.U(2136103296);
                if (address != null) {
                    B0.J_2 h22 = TextStyles.bodySmall;
                    x0_2.b(address, null, p.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h22, composer2, 0, 1572864, 65530);
                }
                // q(false) closes U(2136103296) whether or not the address showed. q(true) then
                // closes the column opened at X().
                composer2.q(false);
                composer2.q(true);
            }
            // Matches U(1492624706) on both the pickup and the no-pickup path.
            composer2.q(false);

            T.m_2 columnModifier = T.m_2.a;

            r.b_2 m1 = r.j_2.a;
            float f2 = Dimens.spacing;

            r.t_2 msrPol = W_2.i(f2, start, composer2, 6);
            int oldKh = composer2.N;

            o0_2 currentCompositionLocalMap2 = composer2.m();
            T.p_2 materialized2 = T.a_2.d(composer2, modifierFillMax);

            s0.n_2 constructor2 = s0.i_2.b;
            composer2.X();
            if (composer2.M) {
                composer2.l(constructor2);
            } else {
                composer2.g0();
            }
            H.d_2.S(composer2, s0.i_2.e, msrPol);
            H.d_2.S(composer2, s0.i_2.d, currentCompositionLocalMap2);

            s0.h_2 property22 = s0.i_2.f;
            if (composer2.M || !S3.i_2.a(composer2.L(), oldKh)) {
                C4.b_2.q(oldKh, composer2, oldKh, property22);
            }
            H.d_2.S(composer2, s0.i_2.c, materialized2);

            app.login.SheetTexts.SectionTitle("Teslim", composer2, 6);

            Delivery.Dropoff dropoff = delivery.dropoff;
            String tmpAddr = dropoff != null ? dropoff.address : null;
            // With no drop-off, or a drop-off without an address, fixed text is shown so the title
            // line always renders.
            if (tmpAddr == null) tmpAddr = "Adres yok";

            B0.J_2 b = TextStyles.titleLarge;
            x0_2.b(tmpAddr, null, p.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b, composer2, 0, 1572864, 65530);

            Delivery.Customer customer = delivery.customer;
            Object customerName = customer != null ? customer.name : null;
            // A null or empty customer name hides the secondary line entirely.
            boolean nameEmpty = customerName == null || ((String) customerName).length() <= 0;
            if (nameEmpty) {
                customerName = null;
            }

            composer2.U(-1987484159);
            if (customerName != null) {
                B0.J_2 l2 = TextStyles.bodySmall;
                x0_2.b((String) customerName, null, p.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l2, composer2, 0, 1572864, 65530);
            }
            composer2.q(false);
            composer2.q(true);

            // Ödeme + Sipariş section
            r.b_2 card = r.j_2.c;

            // Unlike the other columns, this one uses r.j_2.c and columnModifier instead of the
            // fill modifier. It reuses constructor2 and property22.
            r.t_2 yPol = r.r_2.a(card, start, composer2, 0);
            int oldKh2 = composer2.N;

            o0_2 currentCompositionLocalMap3 = composer2.m();
            T.p_2 materialized3 = T.a_2.d(composer2, columnModifier);

            composer2.X();
            if (composer2.M) {
                composer2.l(constructor2);
            } else {
                composer2.g0();
            }
            H.d_2.S(composer2, s0.i_2.e, yPol);
            H.d_2.S(composer2, s0.i_2.d, currentCompositionLocalMap3);

            if (composer2.M || !S3.i_2.a(composer2.L(), oldKh2)) {
                C4.b_2.q(oldKh2, composer2, oldKh2, property22);
            }
            H.d_2.S(composer2, s0.i_2.c, materialized3);

            app.login.DetailRows.Divider(null, composer2, 0);

            String rv;
            // delivery.payment is dereferenced without a check and must not be null. ONLINE shows
            // a fixed label. Any other method shows its label, " · ", then
            // collectAmount().formatted().
            PaymentMethod ds = delivery.payment.method();
            if (ds == PaymentMethod.ONLINE) {

                rv = "Online ödendi";
            } else {
                PaymentMethod ds2 = delivery.payment.method();
                String label = delivery.collectAmount().formatted();

                rv = ds2.label + " · " + label;
            }
            app.login.DetailRows.InfoRow("Ödeme", rv, 0L, composer2, 6, 4);

            app.login.DetailRows.Divider(null, composer2, 0);

            // Sipariş row (if exists)
            String l = delivery.displayTitle();

            // The divider after the order row appears only with the row. When displayTitle() is
            // null, only the divider after the payment row remains.
            composer2.U(-1987470476);
            if (l != null) {
                app.login.DetailRows.InfoRow("Sipariş", l, 0L, composer2, 6, 4);
                app.login.DetailRows.Divider(null, composer2, 0);
            }
            // q(false) matches U(-1987470476) on both paths. q(true) closes the payment and order
            // column.
            composer2.q(false);
            composer2.q(true);

            // Not (if exists)

            String lstr3 = delivery.note;
            Object nuance = lstr3;
            boolean noteEmpty = nuance == null || ((CharSequence) nuance).length() <= 0;
            // A null or empty note hides the whole note section.
            if (noteEmpty) nuance = null;

            composer2.U(1492665084);
            if (nuance != null) {

                r.t_2 yPol3 = W_2.i(f2, start, composer2, 6);
                int oldKh3 = composer2.N;

                o0_2 currentCompositionLocalMap4 = composer2.m();
                // materialized2 is reused here and no longer holds the drop-off column's value.
                materialized2 = T.a_2.d(composer2, columnModifier);

                composer2.X();
                if (composer2.M) {
                    composer2.l(constructor2);
                } else {
                    composer2.g0();
                }
                H.d_2.S(composer2, s0.i_2.e, yPol3);
                H.d_2.S(composer2, s0.i_2.d, currentCompositionLocalMap4);
                if (composer2.M || !S3.i_2.a(composer2.L(), oldKh3)) {
                    C4.b_2.q(oldKh3, composer2, oldKh3, property22);
                }
                H.d_2.S(composer2, s0.i_2.c, materialized2);

                app.login.SheetTexts.SectionTitle("Not", composer2, 6);

                String noteText = (String) nuance;
                B0.J_2 noteStyle = TextStyles.labelLarge;
                x0_2.b(noteText, null, p.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer2, 0, 1572864, 65530);

                // Inside the if, only q(true) closes the note column. The q(false) below matches
                // U(1492665084) whether or not a note exists.
                composer2.q(true);
            }
            composer2.q(false);

            // Confirm prompt
            String q = "Bu paketi üzerinize almak istediğinize emin misiniz?";
            B0.J_2 b2 = TextStyles.bodyLarge;
            x0_2.b(q, null, p.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b2, composer2, 6, 1572864, 65530);

            // Status message
            String statusVal = (String) this.statusFlow.getValue();

            app.login.SheetTexts.MessageText(statusVal, composer2, 0);
        }

        return E3.z.a;
    }
}
