package app.ui;

import B0.J_2;

import D.j0_2;
import D.x0_2;

import D1.o_2;

import E3.z;

import H.d0_2;
import H.m_2;
import H.o0_2;
import H.q_2;

import T.p_2;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.zalnonor.kurye.domain.ShiftSummary;

import app.actions.ActionLambda;
import app.login.Buttons;
import app.login.ShiftScreens;

import app.theme.Dimens;
import app.courier2.Palette;
import app.courier2.TextStyles;

import r.r_2;
import r.t_2;

import s0.n_2;

/**
 * Sheet body: one status area chosen from state, then a refresh button.
 */
public final class ShiftSheetContent implements R3.f_2 {
    public final i4.c_2 owner;
    public final o_2 sheetState;
    public final Palette theme;
    public final d0_2 summary;
    public final d0_2 loading;
    public final d0_2 errorMessage;

    public ShiftSheetContent(i4.c_2 owner, o_2 sheetState, Palette theme, d0_2 summary,
            d0_2 loading, d0_2 errorMessage) {
        this.owner = owner;
        this.sheetState = sheetState;
        this.theme = theme;
        this.summary = summary;
        this.loading = loading;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object g(Object o1, Object o2, Object o3) {
        r.u_2 sheetScaffold = (r.u_2) o1;
        q_2 scope = (q_2) o2;
        int intValue = ((Number) o3).intValue();
        S3.i_2.e(sheetScaffold, "$this$SheetScaffold");
        // The body is skipped only when the flag bits equal 16 and the scope allows it. Otherwise
        // the whole layout is emitted again.
        if ((intValue & 0x11) == 16 && scope.C()) {
            scope.P();
        } else {
            ShiftSummary value = (ShiftSummary) summary.getValue();
            t_2 measurePolicy = r_2.a(r.j_2.c, T.b_2.q, scope, 0);
            int compositeKey = scope.N;
            o0_2 compositionContext = scope.m();
            p_2 modifier = T.a_2.d(scope, androidx.compose.foundation.layout.b_2.a);
            s0.j_2.d.getClass();
            n_2 nodeFactory = s0.i_2.b;
            scope.X();
            if (scope.M) {
                scope.l(nodeFactory);
            } else {
                scope.g0();
            }
            H.d_2.S(scope, s0.i_2.e, measurePolicy);
            H.d_2.S(scope, s0.i_2.d, compositionContext);
            s0.h_2 setBlock = s0.i_2.f;
            // The composite key is written only for a new node or when the stored key differs.
            if (scope.M || !S3.i_2.a(scope.L(), compositeKey)) {
                C4.b_2.q(compositeKey, scope, compositeKey, setBlock);
            }
            H.d_2.S(scope, s0.i_2.c, modifier);
            d0_2 errorMessage = this.errorMessage;
            Palette palette = this.theme;
            d0_2 loading = this.loading;
            // Priority is summary, then spinner while loading, then error text, then the empty
            // message. The first that applies wins. Each branch opens its own keyed group and
            // closes it, so the keys must stay distinct.
            if (value != null) {
                scope.U(1021226820);
                ShiftScreens.shiftSummaryContent(value, scope, 0);
                scope.q(false);
            } else if ((Boolean) loading.getValue()) {
                scope.U(1021228360);
                T.f_2 alignment = T.b_2.r;
                j0_2.a(androidx.compose.foundation.layout.b_2.j(new HorizontalAlignElement(alignment), 0.0F, Dimens.spacing, 0.0F, 0.0F,
                        13), palette.ink, 0.0F, 0L, 0, scope, 0, 28);
                scope.q(false);
            } else if ((String) errorMessage.getValue() != null) {
                scope.U(1593455898);
                // The error is read a second time and must still be non-null here.
                String value1 = (String) errorMessage.getValue();
                S3.i_2.b(value1);
                J_2 textStyle = TextStyles.labelLarge;
                long color = palette.red;
                q_2 scopeCopy;
                scope = scopeCopy = scope;
                x0_2.b(value1, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, scopeCopy, 0, 1572864, 65530);
                scope.q(false);
            } else {
                scope.U(1593534142);
                J_2 textStyle = TextStyles.labelLarge;
                x0_2.b("Hen\u00fcz vardiya kayd\u0131n\u0131z yok.", null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, textStyle, scope, 6, 1572864, 65530);
                scope.q(false);
            }
            // This closes the layout node opened above, before the refresh action is remembered.
            scope.q(true);
            scope.U(1521421967);
            i4.c_2 owner = this.owner;
            boolean ownerChanged = scope.h(owner);
            o_2 host = sheetState;
            boolean changed = ownerChanged | scope.h(host);
            Object rememberedValue = scope.L();
            // The refresh action is rebuilt only when owner or sheet state changes or nothing is
            // stored yet. It reuses the loading and error holders.
            if (changed || rememberedValue == m_2.a) {
                rememberedValue = new ActionLambda(owner, host, loading, errorMessage, 3);
                scope.d0(rememberedValue);
            }
            R3.a_2 onRefresh = (R3.a_2) rememberedValue;
            scope.q(false);
            // The button is disabled while loading, so a refresh cannot start twice.
            Buttons.actionButton("Yenile", onRefresh, palette.ink, null, null, !(Boolean) loading.getValue(), scope, 6, 24);
        }
        return z.a;
    }
}
