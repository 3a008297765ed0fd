package ui;

import B0.J_2;

import D.x0_2;

import E3.z;

import H.Y0_2;
import H.d0_2;
import H.o0_2;
import H.q_2;

import T.p_2;

import actions.BoundCallback;

import com.zalnonor.kurye.domain.ShiftSummary;

import config.BuildInfo;
import app.network.client.Environment;
import config.EnvironmentCompanion;

import java.util.Iterator;
import java.util.List;

import r.r_2;
import r.t_2;

import app.courier2.Palette;
import app.courier2.TextStyles;

import ui.SheetComponents;
import ui.ShiftRefresh;

/**
 * Sheet bodies. Variant 0 lists the selectable environments with build details. Any other variant
 * shows the package warning, the shift summary and a refresh message.
 */
public final class SheetContentLambda implements R3.f_2 {
    public final int variant;
    public final Palette palette;
    public final Object first;
    public final Object second;
    public final Object third;

    public SheetContentLambda(Palette palette, Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.palette = palette;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object g(Object scopeObject, Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    r.u_2 scope = (r.u_2) scopeObject;
                    q_2 composer = (q_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    S3.i_2.e(scope, "$this$SheetScaffold");
                    // Compose skip check. The body is skipped only when the masked changed bits
                    // equal 16 and the composer can skip. Otherwise it is drawn.
                    if ((changed & 0x11) != 16 || !composer.C()) {
                        J_2 titleStyle = TextStyles.title;
                        Palette palette = this.palette;
                        long titleColor = palette.textPrimary;
                        x0_2.b((String) first, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                                composer, 0, 1572864, 65530);
                        T.m_2 modifier = T.m_2.a;
                        // Inline column layout. The node is created while composer.M is set and
                        // reused otherwise. Measure policy, locals and modifier are written in
                        // this order.
                        t_2 measurePolicy = r_2.a(r.j_2.c, T.b_2.q, composer, 0);
                        int compositeKey = composer.N;
                        o0_2 locals = composer.m();
                        p_2 materialized = T.a_2.d(composer, modifier);
                        s0.j_2.d.getClass();
                        s0.n_2 constructor = s0.i_2.b;
                        composer.X();
                        if (composer.M) {
                            composer.l(constructor);
                        } else {
                            composer.g0();
                        }
                        H.d_2.S(composer, s0.i_2.e, measurePolicy);
                        H.d_2.S(composer, s0.i_2.d, locals);
                        s0.h_2 compositeKeySetter = s0.i_2.f;
                        // The composite key is written only on insertion or when the stored value
                        // differs.
                        if (composer.M || !S3.i_2.a(composer.L(), compositeKey)) {
                            C4.b_2.q(compositeKey, composer, compositeKey, compositeKeySetter);
                        }
                        H.d_2.S(composer, s0.i_2.c, materialized);
                        SheetComponents.spacer(null, composer, 0);
                        // This group is closed by the q(false) after the loop. Every U call needs
                        // its matching close, or later groups go out of step.
                        composer.U(1605929525);
                        Environment.Companion.getClass();
                        Iterator iterator = EnvironmentCompanion.selectable().iterator();
                        while (iterator.hasNext()) {
                            Environment environment = (Environment) iterator.next();
                            String label = environment.label + " — " + a4.l_2.G(environment.baseUrl, "://");
                            // This is a reference comparison, so second must be one of the
                            // Environment constants for its row to show as selected.
                            boolean selected = environment == (Environment) second;
                            composer.U(-299537039);
                            R3.c_2 onSelect = (R3.c_2) third;
                            // The callback is rebuilt when onSelect or the environment changes, or
                            // when nothing is stored yet. Otherwise the remembered instance is
                            // reused across recompositions.
                            boolean invalid = composer.f(onSelect) | composer.f(environment);
                            Object remembered = composer.L();
                            if (invalid || remembered == H.m_2.a) {
                                remembered = new BoundCallback(onSelect, 2, environment);
                                composer.d0(remembered);
                            }
                            R3.a_2 onClick = (R3.a_2) remembered;
                            composer.q(false);
                            SheetComponents.optionRow(label, selected, onClick, composer, 0);
                            SheetComponents.spacer(null, composer, 0);
                        }
                        // Closes the loop group first, then the column, in reverse order of
                        // opening.
                        composer.q(false);
                        composer.q(true);
                        // The version text is fixed in this string. Only the device name and OS
                        // version come from BuildInfo.
                        String version = "Sürüm 1.0.4 (7) · " + BuildInfo.deviceName + " · Android " + BuildInfo.osVersion;
                        J_2 captionStyle = TextStyles.caption;
                        x0_2.b(version, null, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle,
                                composer, 0, 1572864, 65530);
                    } else {
                        composer.P();
                    }
                    return z.a;
                }
            default:
                {
                    r.u_2 scope = (r.u_2) scopeObject;
                    q_2 composer = (q_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    S3.i_2.e(scope, "$this$SheetScaffold");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.P();
                    } else {
                        // The q(false) after the warning sits outside the if, so this group is
                        // closed even when the list is empty.
                        composer.U(-2137696634);
                        Y0_2 packages = (d0_2) first;
                        // The shift cannot be closed while packages are still assigned.
                        if (!((List) packages.getValue()).isEmpty()) {
                            String warning = C4.b_2.f(((List) packages.getValue()).size(), "Üzerinizde ",
                                    " paket var. Teslim edin ya da \"Teslim edilemedi\" olarak işaretleyin; paket varken vardiya kapanmaz.");
                            J_2 bodyStyle = TextStyles.body;
                            x0_2.b(warning, null, palette.warning, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                                    composer, 0, 1572864, 65530);
                        }
                        composer.q(false);
                        // second holds a nullable ShiftSummary. Null draws no summary rows.
                        ShiftSummary summary = (ShiftSummary) ((d0_2) second).getValue();
                        // The group is closed after the if, whether or not summary rows were
                        // drawn.
                        composer.U(-2137687165);
                        if (summary != null) {
                            T.m_2 modifier = T.m_2.a;
                            t_2 measurePolicy = r_2.a(r.j_2.c, T.b_2.q, composer, 0);
                            int compositeKey = composer.N;
                            o0_2 locals = composer.m();
                            p_2 materialized = T.a_2.d(composer, modifier);
                            s0.j_2.d.getClass();
                            s0.n_2 constructor = s0.i_2.b;
                            composer.X();
                            if (composer.M) {
                                composer.l(constructor);
                            } else {
                                composer.g0();
                            }
                            H.d_2.S(composer, s0.i_2.e, measurePolicy);
                            H.d_2.S(composer, s0.i_2.d, locals);
                            s0.h_2 compositeKeySetter = s0.i_2.f;
                            if (composer.M || !S3.i_2.a(composer.L(), compositeKey)) {
                                C4.b_2.q(compositeKey, composer, compositeKey, compositeKeySetter);
                            }
                            H.d_2.S(composer, s0.i_2.c, materialized);
                            SheetComponents.spacer(null, composer, 0);
                            SheetComponents.infoRow("Teslim edilen", String.valueOf(summary.deliveredCount), 0L, composer, 6, 4);
                            SheetComponents.spacer(null, composer, 0);
                            SheetComponents.infoRow("Nakit", summary.cashTotal.formatted(), 0L, composer, 6, 4);
                            SheetComponents.spacer(null, composer, 0);
                            SheetComponents.infoRow("Kart", summary.cardTotal.formatted(), 0L, composer, 6, 4);
                            SheetComponents.spacer(null, composer, 0);
                            composer.q(true);
                        }
                        composer.q(false);
                        // The refresh message is drawn whether or not a summary exists.
                        ShiftRefresh.message((String) ((d0_2) third).getValue(), composer, 0);
                    }
                    return z.a;
                }
        }
    }
}
