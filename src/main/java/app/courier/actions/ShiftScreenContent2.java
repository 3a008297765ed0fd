package app.courier.actions;

import D.x0_2;

import H.Y0_2;
import H.d0_2;
import H.o0_2;

import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;

import app.courier.clock.Tick;
import com.zalnonor.kurye.domain.DeliveryStatus;
import app.courier.format.TimeFormats;
import app.courier.location.LocationPermission;
import app.courier.location.LocationPermissionMonitor;
import app.courier.session.DeliveryRepository;
import app.courier.session.SessionManager;
import app.courier.session.UpdateNotice;
import app.courier.status.HeaderState;
import app.login.CommonUi;
import app.login.ScrollSupport;
import com.zalnonor.kurye.domain.InstantParser;
import app.theme.Dimens;
import app.courier2.Palette;
import app.courier2.TextStyles;
import app.theme.ThemeIcons;

import com.zalnonor.kurye.data.PendingAction;
import com.zalnonor.kurye.domain.Courier;
import com.zalnonor.kurye.domain.CourierAppSettings;
import com.zalnonor.kurye.domain.Delivery;
import com.zalnonor.kurye.domain.ShiftPlan;
import com.zalnonor.kurye.domain.ShiftRef;
import com.zalnonor.kurye.domain.ShiftSummary;

import app.login.S3_2;
import app.login.Z2_2;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import n.t0_2;

/**
 * Body of the shift screen drawn inside a PullToRefreshBox: header, shift status row, permission
 * and status banners, carried deliveries, the task pool, deliveries closed this shift, and a
 * footer. The boolean fields are fixed for this instance. Each d0_2 field is read through getValue
 * on every call to content, so a new value shows on the next call.
 */
public final class ShiftScreenContent2 implements R3.f_2 {
    public final boolean onShift;
    public final Palette palette;
    public final Context context;
    public final boolean poolEnabled;
    public final d0_2 headerState;
    public final d0_2 headerActionState;
    public final d0_2 dialogState;
    public final d0_2 courier;
    public final d0_2 shiftSummary;
    public final Tick tick;
    public final SessionManager sessionManager;
    public final DeliveryRepository deliveryRepository;
    public final d0_2 actionState;
    public final d0_2 startingShift;
    public final d0_2 locationPermission;
    public final d0_2 updateNotice;
    public final d0_2 offline;
    public final d0_2 pendingActions;
    public final d0_2 activeDeliveries;
    public final d0_2 selectedDelivery;
    public final CourierAppSettings settings;
    public final d0_2 busyDeliveryId;
    public final d0_2 pool;
    public final d0_2 claimingDeliveryId;
    public final d0_2 closedDeliveries;
    public final boolean canEndShift;
    public final d0_2 errorMessage;
    public final d0_2 lastUpdated;

    /**
     * Only stores references. Nothing is read here, so the holders need no particular state when
     * the instance is built.
     */
    public ShiftScreenContent2(boolean onShift, Palette palette, Context context, boolean poolEnabled,
            d0_2 headerState, d0_2 headerActionState, d0_2 dialogState, d0_2 courier, d0_2 shiftSummary, Tick tick,
            SessionManager sessionManager, DeliveryRepository deliveryRepository, d0_2 actionState,
            d0_2 startingShift, d0_2 locationPermission, d0_2 updateNotice, d0_2 offline, d0_2 pendingActions,
            d0_2 activeDeliveries, d0_2 selectedDelivery, CourierAppSettings settings, d0_2 busyDeliveryId,
            d0_2 pool, d0_2 claimingDeliveryId, d0_2 closedDeliveries, boolean canEndShift, d0_2 errorMessage,
            d0_2 lastUpdated) {
        this.onShift = onShift;
        this.palette = palette;
        this.context = context;
        this.poolEnabled = poolEnabled;
        this.headerState = headerState;
        this.headerActionState = headerActionState;
        this.dialogState = dialogState;
        this.courier = courier;
        this.shiftSummary = shiftSummary;
        this.tick = tick;
        this.sessionManager = sessionManager;
        this.deliveryRepository = deliveryRepository;
        this.actionState = actionState;
        this.startingShift = startingShift;
        this.locationPermission = locationPermission;
        this.updateNotice = updateNotice;
        this.offline = offline;
        this.pendingActions = pendingActions;
        this.activeDeliveries = activeDeliveries;
        this.selectedDelivery = selectedDelivery;
        this.settings = settings;
        this.busyDeliveryId = busyDeliveryId;
        this.pool = pool;
        this.claimingDeliveryId = claimingDeliveryId;
        this.closedDeliveries = closedDeliveries;
        this.canEndShift = canEndShift;
        this.errorMessage = errorMessage;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Adapts the three-argument R3.f_2 contract. o must be the box scope, o1 the H.q_2 scope and
     * o2 a Number carrying the changed flags; anything else fails with ClassCastException.
     */
    @Override
    public final Object g(Object o, Object o1, Object o2) {
        content((androidx.compose.foundation.layout.a_2) o, (H.q_2) o1, ((Number) o2).intValue());
        return E3.z.a;
    }

    /**
     * Sections always appear in the same order. Each optional part is decided from state values
     * read during this call.
     */
    public final void content(androidx.compose.foundation.layout.a_2 boxScope, H.q_2 composeRuntimeScope,
            int changed) {
        S3.i_2.e(boxScope, "$this$PullToRefreshBox");
        // 0x11 is 17. The test holds only when bit 0x10 is set and bit 0x01 is clear, e.g. changed
        // = 16 or 48 (48 & 17 = 16); then, if C() also holds, the body is skipped after P().
        // changed = 17 or 1 never skips.
        if ((changed & 0x11) == 16 && composeRuntimeScope.C()) {
            composeRuntimeScope.P();
            return;
        }
        T.m_2 modifier = T.m_2.a;
        t0_2 scrollState = ScrollSupport.rememberScrollState(composeRuntimeScope);
        // Vertical scroll with Dimens.screenHorizontal and Dimens.screenBottom. Mask 2 leaves only
        // the second value of the inner call at its default. Mask 7 (1 + 2 + 4) leaves the first
        // three values of the outer call at theirs, so only the fourth, Dimens.screenBottom, is
        // taken.
        T.p_2 columnModifier = r.c_2.e(androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.layout.b_2.i(
                        ScrollSupport.verticalScroll(androidx.compose.foundation.layout.b_2.b, scrollState),
                        Dimens.screenHorizontal, 0.0F, 2),
                0.0F, 0.0F, 0.0F, Dimens.screenBottom, 7));
        r.g_2 columnArrangement = r.j_2.c;
        T.f_2 start = T.b_2.q;
        r.t_2 columnPolicy = r.r_2.a(columnArrangement, start, composeRuntimeScope, 0);
        int columnKey = composeRuntimeScope.N;
        o0_2 columnLocals = composeRuntimeScope.m();
        T.p_2 columnMaterialized = T.a_2.d(composeRuntimeScope, columnModifier);
        s0.j_2.d.getClass();
        s0.n_2 nodeFactory = s0.i_2.b;
        // Every row and column below repeats this node setup. A node comes from nodeFactory when M
        // is set and g0() runs otherwise; then policy, locals, key and modifier are applied in
        // that order.
        composeRuntimeScope.X();
        if (composeRuntimeScope.M) {
            composeRuntimeScope.l(nodeFactory);
        } else {
            composeRuntimeScope.g0();
        }
        s0.h_2 setMeasurePolicy = s0.i_2.e;
        H.d_2.S(composeRuntimeScope, setMeasurePolicy, columnPolicy);
        s0.h_2 setLocals = s0.i_2.d;
        H.d_2.S(composeRuntimeScope, setLocals, columnLocals);
        s0.h_2 setCompositeKey = s0.i_2.f;
        // The key is written only when M is set or the stored key differs from columnKey, so an
        // unchanged key costs one comparison.
        if (composeRuntimeScope.M || !S3.i_2.a(composeRuntimeScope.L(), columnKey)) {
            C4.b_2.q(columnKey, composeRuntimeScope, columnKey, setCompositeKey);
        }
        s0.h_2 setModifier = s0.i_2.c;
        H.d_2.S(composeRuntimeScope, setModifier, columnMaterialized);
        HeaderState header = (HeaderState) headerState.getValue();
        // Mask 13 (1 + 4 + 8) leaves every value except the second at its default, so only
        // Dimens.spacingLarge is applied.
        T.p_2 headerModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, Dimens.spacingLarge, 0.0F,
                0.0F, 13);
        composeRuntimeScope.U(-914913954);
        Object headerCallback = composeRuntimeScope.L();
        H.X_2 empty = H.m_2.a;
        // A ResetStateAction is built only when the fetched value is the empty marker; any other
        // value is cast and used as is. No input is checked, so it is never rebuilt while a value
        // is stored.
        if (headerCallback == empty) {
            headerCallback = new ResetStateAction(headerActionState, 20);
            composeRuntimeScope.d0(headerCallback);
        }
        R3.a_2 onHeaderAction = (R3.a_2) headerCallback;
        composeRuntimeScope.q(false);
        CommonUi.statusHeader(header, headerModifier, onHeaderAction, composeRuntimeScope, 432, 0);
        T.g_2 centerVertically = T.b_2.o;
        FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
        // Exactly one of the two status rows is drawn, and only the on-shift row is clickable.
        if (onShift) {
            // Shift status row while on shift
            composeRuntimeScope.U(1702580573);
            // Passes 60000 (one minute) for the elapsed-time label, against 30000 for the delivery
            // cards further down.
            Instant now = DeliveryScreenKt.rememberNow(60000L, composeRuntimeScope);
            T.p_2 rowSize = androidx.compose.foundation.layout.b_2.e(fillMaxWidth, 56, Float.NaN);
            composeRuntimeScope.U(-914905729);
            Object rowCallback = composeRuntimeScope.L();
            if (rowCallback == empty) {
                // Variant 21 on dialogState is what a tap on this row triggers.
                rowCallback = new ResetStateAction(dialogState, 21);
                composeRuntimeScope.d0(rowCallback);
            }
            R3.a_2 onRowClick = (R3.a_2) rowCallback;
            composeRuntimeScope.q(false);
            T.p_2 rowModifier = androidx.compose.foundation.a_2.d(rowSize, false, null, onRowClick, 7);
            r.b_2 rowArrangement = r.j_2.a;
            r.L_2 rowPolicy = r.K_2.a(rowArrangement, centerVertically, composeRuntimeScope, 48);
            int rowKey = composeRuntimeScope.N;
            o0_2 rowLocals = composeRuntimeScope.m();
            T.p_2 rowMaterialized = T.a_2.d(composeRuntimeScope, rowModifier);
            composeRuntimeScope.X();
            if (composeRuntimeScope.M) {
                composeRuntimeScope.l(nodeFactory);
            } else {
                composeRuntimeScope.g0();
            }
            H.d_2.S(composeRuntimeScope, setMeasurePolicy, rowPolicy);
            H.d_2.S(composeRuntimeScope, setLocals, rowLocals);
            if (composeRuntimeScope.M || !S3.i_2.a(composeRuntimeScope.L(), rowKey)) {
                C4.b_2.q(rowKey, composeRuntimeScope, rowKey, setCompositeKey);
            }
            H.d_2.S(composeRuntimeScope, setModifier, rowMaterialized);
            // A 9-unit dot clipped to t.e_2.a and filled with palette.success. The off-shift row
            // uses the same size and clip but only a border, so the two states differ as filled
            // versus hollow.
            T.p_2 dotModifier = S3_2.a(androidx.compose.foundation.layout.b_2.l(modifier, 9), t.e_2.a);
            M1.h_2 rectangleShape = app.graphics.G_2.a;
            r.n_2.a(androidx.compose.foundation.a_2.a(dotModifier, palette.success, rectangleShape),
                    composeRuntimeScope, 0);
            r.c_2.a(composeRuntimeScope, androidx.compose.foundation.layout.b_2.q(Dimens.spacingSmall));
            T.p_2 textColumnModifier = r.M_2.a(modifier, 1.0F);
            r.t_2 textColumnPolicy = n.W_2.i(Dimens.spacingTiny, start, composeRuntimeScope, 6);
            int textColumnKey = composeRuntimeScope.N;
            o0_2 textColumnLocals = composeRuntimeScope.m();
            T.p_2 textColumnMaterialized = T.a_2.d(composeRuntimeScope, textColumnModifier);
            composeRuntimeScope.X();
            if (composeRuntimeScope.M) {
                composeRuntimeScope.l(nodeFactory);
            } else {
                composeRuntimeScope.g0();
            }
            H.d_2.S(composeRuntimeScope, setMeasurePolicy, textColumnPolicy);
            H.d_2.S(composeRuntimeScope, setLocals, textColumnLocals);
            if (composeRuntimeScope.M || !S3.i_2.a(composeRuntimeScope.L(), textColumnKey)) {
                C4.b_2.q(textColumnKey, composeRuntimeScope, textColumnKey, setCompositeKey);
            }
            H.d_2.S(composeRuntimeScope, setModifier, textColumnMaterialized);
            r.L_2 titleRowPolicy = r.K_2.a(rowArrangement, centerVertically, composeRuntimeScope, 48);
            int titleRowKey = composeRuntimeScope.N;
            o0_2 titleRowLocals = composeRuntimeScope.m();
            T.p_2 titleRowMaterialized = T.a_2.d(composeRuntimeScope, modifier);
            composeRuntimeScope.X();
            if (composeRuntimeScope.M) {
                composeRuntimeScope.l(nodeFactory);
            } else {
                composeRuntimeScope.g0();
            }
            H.d_2.S(composeRuntimeScope, setMeasurePolicy, titleRowPolicy);
            H.d_2.S(composeRuntimeScope, setLocals, titleRowLocals);
            if (composeRuntimeScope.M || !S3.i_2.a(composeRuntimeScope.L(), titleRowKey)) {
                C4.b_2.q(titleRowKey, composeRuntimeScope, titleRowKey, setCompositeKey);
            }
            H.d_2.S(composeRuntimeScope, setModifier, titleRowMaterialized);
            B0.J_2 titleStyle = TextStyles.title;
            x0_2.b("Vardiyada", null, palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composeRuntimeScope, 6, 1572864, 65530);
            DateTimeFormatter formatter = TimeFormats.timeFormatter;
            Courier courierValue = (Courier) courier.getValue();
            ShiftRef shift;
            Instant shiftStart;
            // shiftStart stays null when there is no courier or the courier has no shift; no parse
            // is attempted then.
            if (courierValue != null && (shift = courierValue.shift) != null) {
                shiftStart = InstantParser.parse(shift.startedAt);
            } else {
                shiftStart = null;
            }
            String elapsed = TimeFormats.elapsed(shiftStart, now);
            composeRuntimeScope.U(-1104501788);
            // When elapsed is null, the title stands alone without the separator suffix.
            if (elapsed != null) {
                String elapsedText = " \u00b7 ".concat(elapsed);
                B0.J_2 elapsedStyle = TextStyles.titleLight;
                x0_2.b(elapsedText, null, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, elapsedStyle, composeRuntimeScope, 0, 1572864, 65530);
            }
            composeRuntimeScope.q(false);
            composeRuntimeScope.q(true);
            ShiftSummary summary = (ShiftSummary) shiftSummary.getValue();
            String summaryText;
            // Combines the formatted cash on hand with the shift's delivery count. A null summary
            // drops the whole line rather than showing part of it.
            if (summary != null) {
                summaryText = "\u00dcst\u00fcndeki nakit " + summary.cashOnHand.format() + " \u00b7 Bu vardiya "
                        + summary.deliveryCount + " paket";
            } else {
                summaryText = null;
            }
            composeRuntimeScope.U(821770207);
            if (summaryText != null) {
                B0.J_2 bodyStyle = TextStyles.body;
                x0_2.b(summaryText, null, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyStyle, composeRuntimeScope, 0, 1572864, 65530);
            }
            composeRuntimeScope.q(false);
            Courier courierForPlan = (Courier) courier.getValue();
            ShiftPlan plan;
            if (courierForPlan != null) {
                plan = courierForPlan.shiftPlan;
            } else {
                plan = null;
            }
            composeRuntimeScope.U(821773942);
            if (plan != null) {
                String planText = "Vardiya " + plan.getLabel();
                B0.J_2 captionStyle = TextStyles.caption;
                x0_2.b(planText, null, palette.textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, captionStyle, composeRuntimeScope, 0, 1572864, 65530);
            }
            composeRuntimeScope.q(false);
            composeRuntimeScope.q(true);
            // Chevron icon, built once and cached
            g0.f_2 chevron = Z2_2.a;
            if (chevron == null) {
                g0.e_2 builder = new g0.e_2("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F,
                        0L, 0, true, 96);
                int defaultFillType = g0.G_2.a;
                app.graphics.M_2 fill = new app.graphics.M_2(a0.r_2.b);
                ArrayList path = new ArrayList<>(32);
                path.add(new g0.n_2(8.59F, 16.59F));
                path.add(new g0.m_2(13.17F, 12.0F));
                path.add(new g0.m_2(8.59F, 7.41F));
                path.add(new g0.m_2(10.0F, 6.0F));
                path.add(new g0.u_2(6.0F, 6.0F));
                path.add(new g0.u_2(-6.0F, 6.0F));
                path.add(new g0.u_2(-1.41F, -1.41F));
                path.add(g0.j_2.c);
                g0.e_2.a(builder, path, fill);
                chevron = builder.b();
                Z2_2.a = chevron;
            }
            D.Q_2.a(chevron, null, null, palette.textTertiary, composeRuntimeScope, 48, 4);
            composeRuntimeScope.q(true);
            composeRuntimeScope.q(false);
        } else {
            // Shift status row while off shift
            composeRuntimeScope.U(1703976224);
            // Same height of 56 as the on-shift row, so the row height is the same in both states.
            // There is no click modifier here.
            T.p_2 rowSize = androidx.compose.foundation.layout.b_2.e(fillMaxWidth, 56, Float.NaN);
            r.L_2 rowPolicy = r.K_2.a(r.j_2.a, centerVertically, composeRuntimeScope, 48);
            int rowKey = composeRuntimeScope.N;
            o0_2 rowLocals = composeRuntimeScope.m();
            T.p_2 rowMaterialized = T.a_2.d(composeRuntimeScope, rowSize);
            composeRuntimeScope.X();
            if (composeRuntimeScope.M) {
                composeRuntimeScope.l(nodeFactory);
            } else {
                composeRuntimeScope.g0();
            }
            H.d_2.S(composeRuntimeScope, setMeasurePolicy, rowPolicy);
            H.d_2.S(composeRuntimeScope, setLocals, rowLocals);
            if (composeRuntimeScope.M || !S3.i_2.a(composeRuntimeScope.L(), rowKey)) {
                C4.b_2.q(rowKey, composeRuntimeScope, rowKey, setCompositeKey);
            }
            H.d_2.S(composeRuntimeScope, setModifier, rowMaterialized);
            T.p_2 dotSize = androidx.compose.foundation.layout.b_2.l(modifier, 9);
            t.d_2 circle = t.e_2.a;
            T.p_2 dotModifier = S3_2.a(dotSize, circle);
            // Hollow ring: a 1.5 border in palette.textTertiary around the 9-unit circle, with no
            // fill.
            app.graphics.M_2 borderBrush = new app.graphics.M_2(palette.textTertiary);
            r.n_2.a(dotModifier.d(new BorderModifierNodeElement((float) 1.5, borderBrush, circle)),
                    composeRuntimeScope, 0);
            r.c_2.a(composeRuntimeScope, androidx.compose.foundation.layout.b_2.q(Dimens.spacingSmall));
            T.p_2 textColumnModifier = r.M_2.a(modifier, 1.0F);
            r.t_2 textColumnPolicy = n.W_2.i(Dimens.spacingTiny, start, composeRuntimeScope, 6);
            int textColumnKey = composeRuntimeScope.N;
            o0_2 textColumnLocals = composeRuntimeScope.y();
            T.p_2 textColumnMaterialized = T.a_2.d(composeRuntimeScope, textColumnModifier);
            s0.n_2 textColumnFactory = s0.i_2.a();
            composeRuntimeScope.X();
            if (composeRuntimeScope.B()) {
                composeRuntimeScope.l(textColumnFactory);
            } else {
                composeRuntimeScope.g0();
            }
            H.d_2.S(composeRuntimeScope, s0.i_2.c(), textColumnPolicy);
            H.d_2.S(composeRuntimeScope, s0.i_2.e(), textColumnLocals);
            s0.h_2 setTextColumnKey = s0.i_2.b();
            if (composeRuntimeScope.B() || !S3.i_2.a(composeRuntimeScope.L(), textColumnKey)) {
                C4.b_2.q(textColumnKey, composeRuntimeScope, textColumnKey, setTextColumnKey);
            }
            H.d_2.S(composeRuntimeScope, s0.i_2.d(), textColumnMaterialized);
            B0.J_2 titleStyle = TextStyles.title;
            x0_2.b("Vardiya kapal\u0131", null, palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composeRuntimeScope, 6, 1572864, 65530);
            Courier courierValue = (Courier) courier.getValue();
            ShiftPlan plan;
            if (courierValue != null) {
                plan = courierValue.shiftPlan;
            } else {
                plan = null;
            }
            composeRuntimeScope.U(821800442);
            if (plan != null) {
                String planText = "Vardiyan\u0131z " + plan.getLabel();
                B0.J_2 captionStyle = TextStyles.caption;
                x0_2.b(planText, null, palette.textMuted(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, captionStyle, composeRuntimeScope, 0, 1572864, 65530);
            }
            composeRuntimeScope.t();
            composeRuntimeScope.s();
            composeRuntimeScope.U(885487919);
            boolean tickChanged = composeRuntimeScope.h(tick);
            SessionManager session = sessionManager;
            // Single | rather than || so h runs on all three values every pass. With || the later
            // calls would be skipped whenever tick already reports a change.
            boolean startChanged = tickChanged | composeRuntimeScope.h(session)
                    | composeRuntimeScope.h(deliveryRepository);
            Object startCallback = composeRuntimeScope.L();
            // Rebuilt whenever tick, session or deliveryRepository reports a change, so the action
            // never holds outdated references to them.
            if (startChanged || startCallback == empty) {
                startCallback = new StartShiftAction(dialogState, actionState, tick, session, deliveryRepository);
                composeRuntimeScope.d0(startCallback);
            }
            S3.g_2 onStartShift = (S3.g_2) startCallback;
            composeRuntimeScope.t();
            CommonUi.primaryButton("Vardiyay\u0131 ba\u015flat", (R3.a_2) onStartShift,
                    androidx.compose.foundation.layout.b_2.q(180), false, (Boolean) startingShift.getValue(),
                    ThemeIcons.startShift, composeRuntimeScope, 196998, 8);
            composeRuntimeScope.s();
            composeRuntimeScope.t();
        }
        // Location permission warnings
        if (onShift && (LocationPermission) locationPermission.getValue() != LocationPermission.ALWAYS) {
            composeRuntimeScope.U(1705021389);
            long warningColor = palette.warning();
            composeRuntimeScope.U(-914826593);
            boolean contextChanged = composeRuntimeScope.h(context);
            Object settingsCallback = composeRuntimeScope.L();
            if (contextChanged || settingsCallback == empty) {
                // Variant 0 belongs to the general permission banner and variant 1 to the
                // precise-location one. Either callback is rebuilt when context reports a change.
                settingsCallback = new OpenSettingsAction(context, 0);
                composeRuntimeScope.d0(settingsCallback);
            }
            R3.a_2 onOpenSettings = (R3.a_2) settingsCallback;
            composeRuntimeScope.t();
            CommonUi.banner("Konum izni kapal\u0131; konumunuz panele gitmeyebilir.", warningColor, false, "Ayarlar",
                    onOpenSettings, composeRuntimeScope, 3078, 4);
            composeRuntimeScope.t();
        } else if (onShift) {
            LocationPermissionMonitor monitor = LocationPermissionMonitor.INSTANCE;
            if (LocationPermissionMonitor.precisePermission.getValue() == LocationPermission.WHEN_IN_USE) {
                composeRuntimeScope.U(1705262507);
                long warningColor = palette.warning();
                composeRuntimeScope.U(-914819745);
                boolean contextChanged = composeRuntimeScope.h(context);
                Object settingsCallback = composeRuntimeScope.L();
                if (contextChanged || settingsCallback == empty) {
                    settingsCallback = new OpenSettingsAction(context, 1);
                    composeRuntimeScope.d0(settingsCallback);
                }
                R3.a_2 onOpenSettings = (R3.a_2) settingsCallback;
                composeRuntimeScope.t();
                CommonUi.banner("Kesin konum kapal\u0131.", warningColor, false, "Ayarlar", onOpenSettings,
                        composeRuntimeScope, 3078, 4);
                composeRuntimeScope.t();
            } else {
                composeRuntimeScope.U(1705409540);
                composeRuntimeScope.t();
            }
        } else {
            composeRuntimeScope.U(1705409540);
            composeRuntimeScope.t();
        }
        composeRuntimeScope.U(-914817461);
        // Only the BANNER value draws a banner here; every other UpdateNotice value draws nothing.
        if ((UpdateNotice) updateNotice.getValue() == UpdateNotice.BANNER) {
            CommonUi.banner(
                    "Yeni s\u00fcr\u00fcm var \u2014 vardiya bitince uygulamay\u0131 g\u00fcncelleyin.", 0L,
                    false, null, null, composeRuntimeScope, 6, 30);
        }
        composeRuntimeScope.t();
        composeRuntimeScope.U(-914813468);
        if ((Boolean) offline.getValue()) {
            CommonUi.banner("\u00c7evrimd\u0131\u015f\u0131 \u2014 i\u015flemler cihazda bekliyor.", 0L, false,
                    null, null, composeRuntimeScope, 6, 30);
        }
        composeRuntimeScope.t();
        composeRuntimeScope.U(-914810650);
        // Shows how many actions are queued, and nothing for an empty list. The flag passed is
        // true only while online.
        if (!((List) pendingActions.getValue()).isEmpty()) {
            CommonUi.banner(((List) pendingActions.getValue()).size() + " i\u015flem g\u00f6nderilecek", 0L,
                    !(Boolean) offline.getValue(), null, null, composeRuntimeScope, 0, 26);
        }
        composeRuntimeScope.t();
        // Deliveries currently carried by the courier
        int activeCount = ((List) activeDeliveries.getValue()).size();
        Integer activeCountBoxed = activeCount;
        // A count of zero or less becomes null rather than 0.
        CommonUi.sectionTitle("\u00dczerimdeki paketler", activeCount <= 0 ? null : activeCountBoxed,
                composeRuntimeScope, 6);
        boolean noActiveDeliveries = ((List) activeDeliveries.getValue()).isEmpty();
        // The empty text depends on onShift: one message while on shift, another asking to start
        // the shift.
        if (noActiveDeliveries) {
            composeRuntimeScope.U(1705910128);
            CommonUi.itemDivider(null, composeRuntimeScope, 0);
            String emptyText = onShift
                    ? "\u015eu an \u00fczerinizde paket yok. Yeni paket atan\u0131nca bildirim gelir."
                    : "Paket almak i\u00e7in vardiyay\u0131 ba\u015flat\u0131n.";
            B0.J_2 emptyStyle = TextStyles.emptyState;
            long emptyColor = palette.textMuted();
            x0_2.b(emptyText, androidx.compose.foundation.layout.b_2.i(modifier, 0.0F, Dimens.spacingMedium, 1),
                    emptyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle,
                    composeRuntimeScope, 48, 1572864, 65528);
            CommonUi.itemDivider(null, composeRuntimeScope, 0);
            composeRuntimeScope.t();
        } else {
            composeRuntimeScope.U(1706332255);
            Instant now = DeliveryScreenKt.rememberNow(30000L, composeRuntimeScope);
            r.t_2 listPolicy = r.r_2.a(r.j_2.g(Dimens.spacingSmall), start, composeRuntimeScope, 6);
            int listKey = H.d_2.D(composeRuntimeScope);
            o0_2 listLocals = composeRuntimeScope.y();
            T.p_2 listMaterialized = T.a_2.d(composeRuntimeScope, modifier);
            s0.n_2 listFactory = s0.i_2.a();
            composeRuntimeScope.X();
            if (composeRuntimeScope.B()) {
                composeRuntimeScope.l(listFactory);
            } else {
                composeRuntimeScope.g0();
            }
            H.d_2.S(composeRuntimeScope, s0.i_2.c(), listPolicy);
            H.d_2.S(composeRuntimeScope, s0.i_2.e(), listLocals);
            s0.h_2 setListKey = s0.i_2.b();
            if (composeRuntimeScope.B() || !S3.i_2.a(composeRuntimeScope.L(), listKey)) {
                C4.b_2.q(listKey, composeRuntimeScope, listKey, setListKey);
            }
            H.d_2.S(composeRuntimeScope, s0.i_2.d(), listMaterialized);
            composeRuntimeScope.U(885545359);
            int index = 0;
            for (Object item : (List) activeDeliveries.getValue()) {
                int nextIndex = index + 1;
                // index turns negative only if nextIndex overflows past Integer.MAX_VALUE items;
                // that path throws.
                if (index < 0) {
                    F3.m_2.h();
                    throw null;
                }
                Delivery delivery = (Delivery) item;
                DeliveryStatus status = deliveryRepository.statusOf(delivery);
                List pending = (List) pendingActions.getValue();
                // True when an action for this delivery is still waiting to be sent
                boolean hasPending = false;
                // Linear scan for each card, so the cost is active deliveries times pending
                // actions. It stops at the first match.
                for (Object pendingItem : pending) {
                    if (((PendingAction) pendingItem).deliveryId == delivery.getId()) {
                        hasPending = true;
                        break;
                    }
                }
                Integer busyId = (Integer) busyDeliveryId.getValue();
                int deliveryId = delivery.getId();
                // busy marks only the card whose id equals busyDeliveryId. anyBusy is true for
                // every card while any id is set, the busy one included.
                boolean busy = busyId != null && busyId.intValue() == deliveryId;
                // Only the card at index 0 gets first.
                boolean first = index == 0;
                boolean anyBusy = (Integer) busyDeliveryId.getValue() != null;
                composeRuntimeScope.U(821881012);
                // Rebuilt when selectedDelivery or delivery reports a change, so each card's
                // callback holds its own delivery.
                boolean openChanged = composeRuntimeScope.f(selectedDelivery) | composeRuntimeScope.h(delivery);
                Object openCallback = composeRuntimeScope.L();
                if (openChanged || openCallback == empty) {
                    openCallback = new DeliverySetter(delivery, selectedDelivery, 0);
                    composeRuntimeScope.d0(openCallback);
                }
                R3.a_2 onOpen = (R3.a_2) openCallback;
                composeRuntimeScope.t();
                composeRuntimeScope.U(821883160);
                CourierAppSettings appSettings = settings;
                // Keyed on settings, tick and delivery only. dialogState, busyDeliveryId and
                // actionState are final fields of this instance and are not checked.
                boolean tapChanged = composeRuntimeScope.f(appSettings) | composeRuntimeScope.h(tick)
                        | composeRuntimeScope.h(delivery);
                Object tapCallback = composeRuntimeScope.L();
                if (tapChanged || tapCallback == empty) {
                    tapCallback = new DeliveryTapHandler(delivery, appSettings, tick, dialogState, busyDeliveryId,
                            actionState);
                    composeRuntimeScope.d0(tapCallback);
                }
                R3.c_2 onAction = (R3.c_2) tapCallback;
                composeRuntimeScope.t();
                DeliveryScreenKt.deliveryCard(delivery, status, hasPending, busy, first, anyBusy, now, onOpen,
                        onAction, composeRuntimeScope, 0);
                index = nextIndex;
            }
            composeRuntimeScope.t();
            composeRuntimeScope.s();
            composeRuntimeScope.t();
        }
        // Open task pool
        composeRuntimeScope.U(-914757134);
        if (poolEnabled) {
            int poolSize = DeliveryScreenKt.poolValue(pool).deliveries.size();
            Integer poolSizeBoxed = poolSize;
            CommonUi.sectionTitle("G\u00f6rev havuzu", poolSize <= 0 ? null : poolSizeBoxed, composeRuntimeScope, 6);
            String blockReason = DeliveryScreenKt.poolValue(pool).blockReason;
            // The block reason is shown only when the pool has deliveries; with an empty pool the
            // empty text stands alone.
            if (blockReason == null || DeliveryScreenKt.poolValue(pool).deliveries.isEmpty()) {
                blockReason = null;
            }
            composeRuntimeScope.U(-914752214);
            if (blockReason != null) {
                CommonUi.banner("\u015eu an yeni paket alamazs\u0131n\u0131z: ".concat(blockReason),
                        palette.warning(), false, null, null, composeRuntimeScope, 0, 28);
            }
            composeRuntimeScope.t();
            CommonUi.itemDivider(null, composeRuntimeScope, 0);
            if (DeliveryScreenKt.poolValue(pool).deliveries.isEmpty()) {
                composeRuntimeScope.U(1707646438);
                B0.J_2 emptyStyle = TextStyles.emptyState;
                long emptyColor = palette.textMuted();
                x0_2.b("Bekleyen paket yok. \u015eubelerinize paket d\u00fc\u015f\u00fcnce burada g\u00f6r\u00fcn\u00fcr.",
                        androidx.compose.foundation.layout.b_2.i(modifier, 0.0F, Dimens.spacingMedium, 1),
                        emptyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle,
                        composeRuntimeScope, 54, 1572864, 65528);
                CommonUi.itemDivider(null, composeRuntimeScope, 0);
                composeRuntimeScope.t();
            } else {
                composeRuntimeScope.U(1707911519);
                for (Delivery delivery : (List<Delivery>) DeliveryScreenKt.poolValue(pool).deliveries) {
                    Integer claimingId = (Integer) claimingDeliveryId.getValue();
                    int deliveryId = delivery.getId();
                    boolean claiming = claimingId != null && claimingId.intValue() == deliveryId;
                    // Uses the raw blockReason, not the filtered one above. The two differ only
                    // for an empty pool, and then no cards are drawn.
                    boolean claimLocked = (Integer) claimingDeliveryId.getValue() != null
                            || DeliveryScreenKt.poolValue(pool).blockReason != null;
                    composeRuntimeScope.U(885601030);
                    boolean deliveryChanged = composeRuntimeScope.h(delivery);
                    Object claimCallback = composeRuntimeScope.L();
                    if (deliveryChanged || claimCallback == empty) {
                        // Variant 1 is built with dialogState rather than selectedDelivery. Only
                        // delivery is checked, since dialogState is a final field.
                        claimCallback = new DeliverySetter(delivery, dialogState, 1);
                        composeRuntimeScope.d0(claimCallback);
                    }
                    R3.a_2 onClaim = (R3.a_2) claimCallback;
                    composeRuntimeScope.t();
                    DeliveryScreenKt.poolDeliveryCard(delivery, claiming, claimLocked, onClaim, composeRuntimeScope,
                            0);
                    CommonUi.itemDivider(null, composeRuntimeScope, 0);
                }
                composeRuntimeScope.t();
            }
        }
        composeRuntimeScope.t();
        // Deliveries closed during this shift
        composeRuntimeScope.U(-914719926);
        // The section is left out entirely when nothing was closed, so its count is always at
        // least 1.
        if (!((List) closedDeliveries.getValue()).isEmpty()) {
            CommonUi.sectionTitle("Bu vardiyada kapananlar", ((List) closedDeliveries.getValue()).size(),
                    composeRuntimeScope, 6);
            CommonUi.itemDivider(null, composeRuntimeScope, 0);
            for (Delivery delivery : (List<Delivery>) closedDeliveries.getValue()) {
                composeRuntimeScope.U(885615669);
                boolean openChanged = composeRuntimeScope.f(selectedDelivery) | composeRuntimeScope.h(delivery);
                Object openCallback = composeRuntimeScope.L();
                if (openChanged || openCallback == empty) {
                    // Variant 2 on selectedDelivery, separate from variant 0 used by the active
                    // cards.
                    openCallback = new DeliverySetter(delivery, selectedDelivery, 2);
                    composeRuntimeScope.d0(openCallback);
                }
                R3.a_2 onOpen = (R3.a_2) openCallback;
                composeRuntimeScope.t();
                DeliveryScreenKt.closedDeliveryCard(delivery, onOpen, composeRuntimeScope, 0);
                CommonUi.itemDivider(null, composeRuntimeScope, 0);
            }
        }
        composeRuntimeScope.t();
        // Footer: error, last refresh time and end-shift action
        T.p_2 footerModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, Dimens.spacingSmall, 0.0F,
                0.0F, 13);
        r.b_2 footerArrangement = r.j_2.a;
        r.t_2 footerPolicy = r.r_2.a(r.j_2.g(Dimens.spacingMedium), start, composeRuntimeScope, 6);
        int footerKey = H.d_2.D(composeRuntimeScope);
        o0_2 footerLocals = composeRuntimeScope.y();
        T.p_2 footerMaterialized = T.a_2.d(composeRuntimeScope, footerModifier);
        s0.j_2.d.getClass();
        s0.n_2 footerFactory = s0.i_2.a();
        composeRuntimeScope.X();
        if (composeRuntimeScope.B()) {
            composeRuntimeScope.l(footerFactory);
        } else {
            composeRuntimeScope.g0();
        }
        H.d_2.S(composeRuntimeScope, s0.i_2.c(), footerPolicy);
        H.d_2.S(composeRuntimeScope, s0.i_2.e(), footerLocals);
        s0.h_2 setFooterKey = s0.i_2.b();
        if (composeRuntimeScope.B() || !S3.i_2.a(composeRuntimeScope.L(), footerKey)) {
            C4.b_2.q(footerKey, composeRuntimeScope, footerKey, setFooterKey);
        }
        H.d_2.S(composeRuntimeScope, s0.i_2.d(), footerMaterialized);
        // An error message takes precedence over the last refresh time, so only one of the two
        // lines shows.
        if ((String) errorMessage.getValue() != null) {
            composeRuntimeScope.U(1684605481);
            String error = (String) errorMessage.getValue();
            S3.i_2.b(error);
            B0.J_2 captionStyle = TextStyles.caption;
            x0_2.b(error, null, palette.warning(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    captionStyle, composeRuntimeScope, 0, 1572864, 65530);
            composeRuntimeScope.t();
        } else {
            if ((Instant) lastUpdated.getValue() != null) {
                composeRuntimeScope.U(1684715252);
                DateTimeFormatter formatter = TimeFormats.timeFormatter;
                String time = TimeFormats.format((Instant) lastUpdated.getValue());
                // A null formatted time leaves the prefix with its trailing space and nothing
                // after it.
                String updatedText = "Son g\u00fcncelleme ".concat(time == null ? "" : time);
                B0.J_2 captionStyle = TextStyles.caption;
                x0_2.b(updatedText, null, palette.textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, captionStyle, composeRuntimeScope, 0, 1572864, 65530);
                composeRuntimeScope.t();
            } else {
                composeRuntimeScope.U(1684845669);
                composeRuntimeScope.t();
            }
        }
        // canEndShift shows the end-shift button. Failing that, an on-shift courier sees
        // statusNote if one is set. Off shift without canEndShift, the footer holds only the error
        // or refresh line.
        if (canEndShift) {
            composeRuntimeScope.U(1684887302);
            composeRuntimeScope.U(885636927);
            Object endCallback = composeRuntimeScope.L();
            if (endCallback == empty) {
                // Variant 22 on dialogState, the same holder used by the status row (21) and the
                // start-shift action.
                endCallback = new ResetStateAction(dialogState, 22);
                composeRuntimeScope.d0(endCallback);
            }
            R3.a_2 onEndShift = (R3.a_2) endCallback;
            composeRuntimeScope.t();
            CommonUi.secondaryButton("Vardiyay\u0131 bitir", onEndShift, palette.textMuted(), null, null, false,
                    composeRuntimeScope, 54, 56);
            composeRuntimeScope.t();
        } else if (onShift) {
            composeRuntimeScope.U(885639947);
            Courier courierValue = (Courier) courier.getValue();
            String note;
            if (courierValue != null) {
                note = courierValue.statusNote;
            } else {
                note = null;
            }
            if (note != null) {
                B0.J_2 captionStyle = TextStyles.caption;
                x0_2.b(note, null, palette.textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, captionStyle, composeRuntimeScope, 0, 1572864, 65530);
            }
            composeRuntimeScope.t();
        } else {
            composeRuntimeScope.U(1685171045);
            composeRuntimeScope.t();
        }
        composeRuntimeScope.s();
        composeRuntimeScope.s();
    }
}
