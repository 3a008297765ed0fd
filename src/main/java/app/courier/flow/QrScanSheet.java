package app.courier.flow;

import D.x0_2;

import H.d0_2;
import H.o0_2;

import app.courier2.Palette;
import app.courier2.Spacing;
import app.courier2.TextStyles;

import app.login.ErrorViews;

/**
 * Sheet body asking the courier to scan the branch QR code, with the current error text below the
 * instructions.
 */
public final class QrScanSheet implements R3.f_2 {
    public final Palette palette;
    public final d0_2 errorText;

    public QrScanSheet(Palette palette, d0_2 errorText) {
        this.palette = palette;
        this.errorText = errorText;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        r.u_2 columnScope = (r.u_2) scopeArg;
        H.q_2 composer = (H.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        S3.i_2.e(columnScope, "$this$SheetScaffold");
        // The body is skipped only when changed masked with 0x11 equals 0x10 and composer.C()
        // returns true. In that case errorText is not read either.
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.P();
        } else {
            r.b_2 arrangement = r.j_2.a;
            float gap = Spacing.medium;
            r.f_2 spacing = new r.f_2(gap);
            T.m_2 modifier = T.m_2.a;
            r.t_2 measurePolicy = r.r_2.a(spacing, T.b_2.q, composer, 6);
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
            Palette palette = this.palette;
            x0_2.b("Şubedeki QR kodu okutun", null, palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 6, 1572864, 65530);
            B0.J_2 bodyStyle = TextStyles.body;
            x0_2.b("Mutfak fişinin altındaki ya da paneldeki paket QR'ını kameraya gösterin.", null,
                    palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composer, 6, 1572864, 65530);
            // composer.q(true) closes the block opened by composer.X(), so the error message is
            // placed after the instruction column, not inside it.
            composer.q(true);
            // errorText is read on each call, so a changed error shows the next time this body
            // runs.
            ErrorViews.ErrorMessage((String) errorText.getValue(), composer, 0);
        }
        return E3.z.a;
    }
}
