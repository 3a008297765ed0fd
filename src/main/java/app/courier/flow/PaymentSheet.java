package app.courier.flow;

import D.x0_2;

import H.X_2;
import H.d0_2;
import H.o0_2;

import app.courier.actions.ResultCallbackHandler;
import app.courier2.Palette;
import app.courier2.Spacing;
import app.courier2.TextStyles;

import app.login.ErrorViews;
import app.login.FormControls;

import com.zalnonor.kurye.domain.Delivery;

import java.util.List;

import com.zalnonor.kurye.domain.PaymentMethod;

import n.W_2;

/**
 * Sheet body for recording how a delivery was paid. When paidOnline is set it shows only a notice.
 * Otherwise it shows cash/card chips, the amount row for the chosen method, the reason field and
 * the note. errorText is shown in both cases.
 */
public final class PaymentSheet implements R3.f_2 {
    public final boolean paidOnline;
    public final boolean amountDiffers;
    public final String note;
    public final Palette palette;
    public final boolean showExpectedMethod;
    public final PaymentMethod expectedMethod;
    public final d0_2 selectedMethod;
    public final Delivery delivery;
    public final Integer presetAmount;
    public final d0_2 amountText;
    public final d0_2 reasonText;
    public final d0_2 errorText;

    /**
     * Only stores references. The d0_2 fields are read with getValue inside g, so each call shows
     * their values at that moment.
     */
    public PaymentSheet(boolean paidOnline, boolean amountDiffers, String note, Palette palette, boolean showExpectedMethod,
            PaymentMethod expectedMethod, d0_2 selectedMethod, Delivery delivery, Integer presetAmount, d0_2 amountText,
            d0_2 reasonText, d0_2 errorText) {
        this.paidOnline = paidOnline;
        this.amountDiffers = amountDiffers;
        this.note = note;
        this.palette = palette;
        this.showExpectedMethod = showExpectedMethod;
        this.expectedMethod = expectedMethod;
        this.selectedMethod = selectedMethod;
        this.delivery = delivery;
        this.presetAmount = presetAmount;
        this.amountText = amountText;
        this.reasonText = reasonText;
        this.errorText = errorText;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        r.u_2 columnScope = (r.u_2) scopeArg;
        H.q_2 composer = (H.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        S3.i_2.e(columnScope, "$this$SheetScaffold");
        // The body is skipped only when changed masked with 0x11 equals 0x10 (bit 0x01 clear, bit
        // 0x10 set) and composer.C() returns true. Any other combination renders everything again.
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.P();
        } else {
            T.f_2 start = T.b_2.q;
            T.m_2 modifier = T.m_2.a;
            boolean paidOnline = this.paidOnline;
            Palette palette = this.palette;
            // Online payment shows no chips and no amount fields, so nothing is asked to be
            // collected.
            if (paidOnline) {
                // In this method every composer.X() is later closed by composer.q(true), and every
                // composer.U(...) by composer.q(false), in nested order. Moving a block means
                // moving its closing calls with it.
                composer.U(-1885964641);
                r.b_2 arrangement = r.j_2.a;
                r.t_2 measurePolicy = W_2.i(Spacing.medium, start, composer, 6);
                int compositeKey = composer.N;
                o0_2 localMap = composer.m();
                T.p_2 materialized = T.a_2.d(composer, modifier);
                s0.j_2.d.getClass();
                s0.n_2 constructor = s0.i_2.b;
                composer.X();
                if (composer.M) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                H.d_2.S(composer, s0.i_2.e, measurePolicy);
                H.d_2.S(composer, s0.i_2.d, localMap);
                s0.h_2 setCompositeKey = s0.i_2.f;
                // The composite key is written only on the first pass (composer.M) or when
                // composer.L() holds a different value.
                if (composer.M || !S3.i_2.a(composer.L(), compositeKey)) {
                    C4.b_2.q(compositeKey, composer, compositeKey, setCompositeKey);
                }
                H.d_2.S(composer, s0.i_2.c, materialized);
                B0.J_2 titleStyle = TextStyles.title;
                x0_2.b("Online ödendi", null, palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, titleStyle, composer, 6, 1572864, 65530);
                B0.J_2 bodyStyle = TextStyles.body;
                x0_2.b("Tahsilat yok. Müşteriden ödeme almayın.", null, palette.textSecondary, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 1572864, 65530);
                composer.q(true);
                composer.q(false);
            } else {
                composer.U(-1885619239);
                r.b_2 arrangement = r.j_2.a;
                r.t_2 measurePolicy = W_2.i(Spacing.medium, start, composer, 6);
                int compositeKey = composer.N;
                o0_2 localMap = composer.m();
                T.p_2 materialized = T.a_2.d(composer, modifier);
                s0.j_2.d.getClass();
                s0.n_2 constructor = s0.i_2.b;
                composer.X();
                if (composer.M) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                s0.h_2 setMeasurePolicy = s0.i_2.e;
                H.d_2.S(composer, setMeasurePolicy, measurePolicy);
                s0.h_2 setLocalMap = s0.i_2.d;
                H.d_2.S(composer, setLocalMap, localMap);
                s0.h_2 setCompositeKey = s0.i_2.f;
                if (composer.M || !S3.i_2.a(composer.L(), compositeKey)) {
                    C4.b_2.q(compositeKey, composer, compositeKey, setCompositeKey);
                }
                s0.h_2 setModifier = s0.i_2.c;
                H.d_2.S(composer, setModifier, materialized);
                B0.J_2 labelStyle = TextStyles.label;
                x0_2.b("Ödeme", null, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, composer, 6, 1572864, 65530);
                // Chip order follows this array: cash first, then card. Adding a method means
                // growing the array and the list built from it.
                E3.j_2[] options = new E3.j_2[2];
                PaymentMethod cash = PaymentMethod.CASH;
                options[0] = new E3.j_2(cash, "Nakit");
                PaymentMethod card = PaymentMethod.CARD;
                options[1] = new E3.j_2(card, "Kart");
                List optionList = F3.m_2.f(options);
                d0_2 selectedMethod = this.selectedMethod;
                PaymentMethod selected = (PaymentMethod) selectedMethod.getValue();
                composer.U(-505701970);
                Object onSelect = composer.L();
                X_2 empty = H.m_2.a;
                // The handler is built only when composer.L() returns the H.m_2.a marker. Any
                // other returned object is reused as the callback, so it keeps the selectedMethod
                // it was built with.
                if (onSelect == empty) {
                    onSelect = new ResultCallbackHandler(selectedMethod, 4);
                    composer.d0(onSelect);
                }
                R3.c_2 onSelectCallback = (R3.c_2) onSelect;
                composer.q(false);
                FormControls.ChoiceChips(optionList, selected, onSelectCallback, composer, 390);
                composer.U(-505700628);
                // expectedMethod must be non-null whenever showExpectedMethod is true, because its
                // label is read without a check.
                if (showExpectedMethod) {
                    String hint = C4.b_2.h("Beklenen: ", expectedMethod.label, ". Değişiklik panelde işaretlenir.");
                    B0.J_2 hintStyle = TextStyles.hint;
                    long hintColor = palette.textSecondary;
                    x0_2.b(hint, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            hintStyle, composer, 0, 1572864, 65530);
                }
                composer.q(false);
                composer.q(true);
                // selectedMethod is read again here, and this value decides which amount row
                // follows. Anything other than CASH, including null, takes the second branch.
                PaymentMethod current = (PaymentMethod) selectedMethod.getValue();
                boolean amountDiffers = this.amountDiffers;
                Delivery delivery = this.delivery;
                // Cash: the amount is the delivery's own amount and is shown read-only, so no
                // amount text is collected.
                if (current == cash) {
                    composer.U(-1885119612);
                    r.t_2 rowPolicy = W_2.i(Spacing.small, start, composer, 6);
                    int rowKey = composer.N;
                    o0_2 rowLocalMap = composer.m();
                    T.p_2 rowMaterialized = T.a_2.d(composer, modifier);
                    composer.X();
                    if (composer.M) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    H.d_2.S(composer, setMeasurePolicy, rowPolicy);
                    H.d_2.S(composer, setLocalMap, rowLocalMap);
                    if (composer.M || !S3.i_2.a(composer.L(), rowKey)) {
                        C4.b_2.q(rowKey, composer, rowKey, setCompositeKey);
                    }
                    H.d_2.S(composer, setModifier, rowMaterialized);
                    x0_2.b("Tahsil edilecek nakit", null, palette.textSecondary, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, labelStyle, composer, 6, 1572864, 65530);
                    String amount = delivery.getAmount().format();
                    B0.J_2 amountStyle = TextStyles.amount;
                    x0_2.b(amount, null, palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, amountStyle, composer, 0, 1572864, 65530);
                    composer.q(true);
                    composer.q(false);
                } else {
                    composer.U(-1884784254);
                    r.t_2 rowPolicy = W_2.i(Spacing.small, start, composer, 6);
                    int rowKey = composer.N;
                    o0_2 rowLocalMap = composer.m();
                    T.p_2 rowMaterialized = T.a_2.d(composer, modifier);
                    composer.X();
                    if (composer.M) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    H.d_2.S(composer, setMeasurePolicy, rowPolicy);
                    H.d_2.S(composer, setLocalMap, rowLocalMap);
                    if (composer.M || !S3.i_2.a(composer.L(), rowKey)) {
                        C4.b_2.q(rowKey, composer, rowKey, setCompositeKey);
                    }
                    H.d_2.S(composer, setModifier, rowMaterialized);
                    // Non-cash: the amount is typed in. The argument presetAmount == null is true
                    // only when no preset amount was given.
                    d0_2 amountText = this.amountText;
                    String amountValue = (String) amountText.getValue();
                    composer.U(-505675667);
                    Object onAmountChange = composer.L();
                    if (onAmountChange == empty) {
                        onAmountChange = new ResultCallbackHandler(amountText, 5);
                        composer.d0(onAmountChange);
                    }
                    R3.c_2 onAmountCallback = (R3.c_2) onAmountChange;
                    composer.q(false);
                    FormControls.InputField("Tahsil edilen tutar", amountValue, onAmountCallback, "0,00", 9, "₺",
                            TextStyles.amount, presetAmount == null, false, composer, 1797510, 256);
                    composer.U(-505667662);
                    // The expected amount appears as a warning only on this branch. On the cash
                    // branch the amount shown already is the delivery amount.
                    if (amountDiffers) {
                        String expected = W_2.f("Beklenen ", delivery.getAmount().format());
                        B0.J_2 warningStyle = TextStyles.hintStrong;
                        long warningColor = palette.warning;
                        x0_2.b(expected, null, warningColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, warningStyle, composer, 0, 1572864, 65530);
                    }
                    composer.q(false);
                    composer.q(true);
                    composer.q(false);
                }
                composer.U(77767427);
                // The reason field depends only on amountDiffers, not on the method. A cash
                // payment flagged as differing still asks for a reason.
                if (amountDiffers) {
                    d0_2 reasonText = this.reasonText;
                    String reasonValue = (String) reasonText.getValue();
                    composer.U(77770030);
                    Object onReasonChange = composer.L();
                    if (onReasonChange == empty) {
                        onReasonChange = new ResultCallbackHandler(reasonText, 6);
                        composer.d0(onReasonChange);
                    }
                    R3.c_2 onReasonCallback = (R3.c_2) onReasonChange;
                    composer.q(false);
                    FormControls.InputField("Tutar farkı sebebi", reasonValue, onReasonCallback,
                            "Ör. müşteri bozuk para vermedi", 0, null, null, false, false, composer, 3462, 496);
                }
                composer.q(false);
                String note = this.note;
                // Only null hides the note; an empty string still gets its own text line.
                if (note != null) {
                    x0_2.b(note, null, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelStyle, composer, 0, 1572864, 65530);
                }
                composer.q(false);
            }
            // Placed after both branches so error text shows in online mode too.
            ErrorViews.ErrorMessage((String) errorText.getValue(), composer, 0);
        }
        return E3.z.a;
    }
}
