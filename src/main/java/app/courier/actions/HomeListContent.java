package app.courier.actions;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.courier.format.TimeFormats;
import app.courier.session.BannerMode;
import app.courier.session.DeliveryRepository;
import app.courier.session.SessionManager;
import app.login.CommonUi;
import app.courier2.Palette;
import app.courier2.Spacing;
import app.courier2.TextStyles;
import app.network.client.Environment;
import app.tracking.LocationTracker;
import app.tracking.PermissionState;
import app.ui.ComposeBridges;

import com.zalnonor.kurye.data.PendingAction;
import com.zalnonor.kurye.domain.Courier;
import com.zalnonor.kurye.domain.CourierAppSettings;
import com.zalnonor.kurye.domain.Delivery;
import com.zalnonor.kurye.domain.DeliveryStatus;
import com.zalnonor.kurye.domain.InstantParser;
import com.zalnonor.kurye.domain.ShiftPlan;
import com.zalnonor.kurye.domain.ShiftRef;
import com.zalnonor.kurye.domain.ShiftSummary;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the shift screen drawn inside a PullToRefreshBox: header, shift status row, permission
 * and status banners, carried deliveries, the task pool, deliveries closed this shift, and a
 * footer. The boolean fields are fixed for this instance. Each state field is read through getValue
 * on every call to content, so a new value shows on the next call.
 */
public final class HomeListContent implements Function3 {
    private static ImageVector chevronIcon;
    public final boolean onShift;
    public final Palette palette;
    public final Context context;
    public final boolean poolEnabled;
    public final State environment;
    public final MutableState showEnvironmentDialog;
    public final MutableState overlay;
    public final State courier;
    public final State shiftSummary;
    public final CoroutineScope scope;
    public final SessionManager sessionManager;
    public final DeliveryRepository deliveryRepository;
    public final MutableState alert;
    public final State startingShift;
    public final State locationPermission;
    public final State updateNotice;
    public final State offline;
    public final State pendingActions;
    public final State activeDeliveries;
    public final MutableState openDeliveryId;
    public final CourierAppSettings settings;
    public final MutableState busyDeliveryId;
    public final State pool;
    public final State claimingDeliveryId;
    public final State closedDeliveries;
    public final boolean canEndShift;
    public final State errorMessage;
    public final State lastUpdated;

    /**
     * Only stores references. Nothing is read here, so the holders need no particular state when
     * the instance is built.
     */
    public HomeListContent(boolean onShift, Palette palette, Context context, boolean poolEnabled,
            State environment, MutableState showEnvironmentDialog, MutableState overlay, State courier, State shiftSummary, CoroutineScope scope,
            SessionManager sessionManager, DeliveryRepository deliveryRepository, MutableState alert,
            State startingShift, State locationPermission, State updateNotice, State offline, State pendingActions,
            State activeDeliveries, MutableState openDeliveryId, CourierAppSettings settings, MutableState busyDeliveryId,
            State pool, State claimingDeliveryId, State closedDeliveries, boolean canEndShift, State errorMessage,
            State lastUpdated) {
        this.onShift = onShift;
        this.palette = palette;
        this.context = context;
        this.poolEnabled = poolEnabled;
        this.environment = environment;
        this.showEnvironmentDialog = showEnvironmentDialog;
        this.overlay = overlay;
        this.courier = courier;
        this.shiftSummary = shiftSummary;
        this.scope = scope;
        this.sessionManager = sessionManager;
        this.deliveryRepository = deliveryRepository;
        this.alert = alert;
        this.startingShift = startingShift;
        this.locationPermission = locationPermission;
        this.updateNotice = updateNotice;
        this.offline = offline;
        this.pendingActions = pendingActions;
        this.activeDeliveries = activeDeliveries;
        this.openDeliveryId = openDeliveryId;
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
     * Adapts the three-argument Function3 contract. boxScopeArg must be the box scope, composerArg the Composer itself and
     * changedArg a Number carrying the changed flags; anything else fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object boxScopeArg, Object composerArg, Object changedArg) {
        content((BoxScope) boxScopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Sections always appear in the same order. Each optional part is decided from state values
     * read during this call.
     */
    public final void content(BoxScope boxScope, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(boxScope, "$this$PullToRefreshBox");
        // 0x11 is 17. The test holds only when bit 0x10 is set and bit 0x01 is clear, e.g. changed
        // = 16 or 48 (48 & 17 = 16); then, if getSkipping() also holds, the body is skipped after skipToGroupEnd().
        // changed = 17 or 1 never skips.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Modifier modifier = Modifier.Companion;
        ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
        // Vertical scroll with Spacing.lg and Spacing.xl. Mask 2 leaves only
        // the second value of the inner call at its default. Mask 7 (1 + 2 + 4) leaves the first
        // three values of the outer call at theirs, so only the fourth, Spacing.xl, is
        // taken.
        Modifier columnModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(ComposeBridges.padding(
                ComposeBridges.padding(
                        ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), scrollState, true, null, false),
                        Spacing.lg, 0.0F, 2),
                0.0F, 0.0F, 0.0F, Spacing.xl, 7));
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 0);
        int columnKey = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Every row and column below repeats this node setup. A node comes from nodeFactory when inserting
        // is set and useNode() runs otherwise; then policy, locals, key and modifier are applied in
        // that order.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeBridges.updaterSet(composer, setMeasurePolicy, columnPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeBridges.updaterSet(composer, setLocals, columnLocals);
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key is written only when inserting is set or the stored key differs from columnKey, so an
        // unchanged key costs one comparison.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
            ComposeBridges.setKeyHash(columnKey, composer, columnKey, setCompositeKey);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        ComposeBridges.updaterSet(composer, setModifier, columnMaterialized);
        Environment currentEnvironment = (Environment) environment.getValue();
        // Mask 13 (1 + 4 + 8) leaves every value except the second at its default, so only
        // Spacing.lg is applied.
        Modifier headerModifier = ComposeBridges.padding(modifier, 0.0F, Spacing.lg, 0.0F,
                0.0F, 13);
        composer.startReplaceGroup(-914913954);
        Object openEnvironmentSlot = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A ResetStateAction is built only when the fetched value is the empty marker; any other
        // value is cast and used as is. No input is checked, so it is never rebuilt while a value
        // is stored.
        if (openEnvironmentSlot == empty) {
            openEnvironmentSlot = new ResetStateAction(showEnvironmentDialog, 20);
            composer.updateRememberedValue(openEnvironmentSlot);
        }
        Function0 onOpenEnvironment = (Function0) openEnvironmentSlot;
        composer.endReplaceGroup();
        CommonUi.EnvironmentBadge(currentEnvironment, headerModifier, onOpenEnvironment, composer, 432, 0);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        // Exactly one of the two status rows is drawn, and only the on-shift row is clickable.
        if (onShift) {
            // Shift status row while on shift
            composer.startReplaceGroup(1702580573);
            // Passes 60000 (one minute) for the elapsed-time label, against 30000 for the delivery
            // cards further down.
            Instant now = DeliveryScreenKt.rememberNow(60000L, composer, 0);
            Modifier rowSize = ComposeBridges.heightIn(fillMaxWidth, 56, Float.NaN);
            composer.startReplaceGroup(-914905729);
            Object rowCallback = composer.rememberedValue();
            if (rowCallback == empty) {
                // Variant 21 on overlay is what a tap on this row triggers.
                rowCallback = new ResetStateAction(overlay, 21);
                composer.updateRememberedValue(rowCallback);
            }
            Function0 onRowClick = (Function0) rowCallback;
            composer.endReplaceGroup();
            Modifier rowModifier = ComposeBridges.clickable(rowSize, false, null, onRowClick, 7);
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, rowPolicy);
            ComposeBridges.updaterSet(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                ComposeBridges.setKeyHash(rowKey, composer, rowKey, setCompositeKey);
            }
            ComposeBridges.updaterSet(composer, setModifier, rowMaterialized);
            // A 9-unit dot clipped to getCircleShape() and filled with palette.green. The off-shift row
            // uses the same size and clip but only a border, so the two states differ as filled
            // versus hollow.
            Modifier dotModifier = ClipKt.clip(ComposeBridges.size(modifier, 9), RoundedCornerShapeKt.getCircleShape());
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            BoxKt.Box(ComposeBridges.background(dotModifier, palette.green, rectangleShape),
                    composer, 0);
            SpacerKt.Spacer(ComposeBridges.width(Modifier.Companion, Spacing.sm), composer, 0);
            Modifier textColumnModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.xs), start, composer, 6);
            int textColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier textColumnMaterialized = ComposedModifierKt.materializeModifier(composer, textColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, textColumnPolicy);
            ComposeBridges.updaterSet(composer, setLocals, textColumnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textColumnKey)) {
                ComposeBridges.setKeyHash(textColumnKey, composer, textColumnKey, setCompositeKey);
            }
            ComposeBridges.updaterSet(composer, setModifier, textColumnMaterialized);
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
            int titleRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, titleRowPolicy);
            ComposeBridges.updaterSet(composer, setLocals, titleRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleRowKey)) {
                ComposeBridges.setKeyHash(titleRowKey, composer, titleRowKey, setCompositeKey);
            }
            ComposeBridges.updaterSet(composer, setModifier, titleRowMaterialized);
            TextStyle titleStyle = TextStyles.titleLarge;
            ComposeBridges.textFull("Vardiyada", null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 6, 1572864, 65530);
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
            composer.startReplaceGroup(-1104501788);
            // When elapsed is null, the title stands alone without the separator suffix.
            if (elapsed != null) {
                String elapsedText = " \u00b7 ".concat(elapsed);
                TextStyle elapsedStyle = TextStyles.labelLarge;
                ComposeBridges.textFull(elapsedText, null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, elapsedStyle, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
            composer.endNode();
            ShiftSummary summary = (ShiftSummary) shiftSummary.getValue();
            String summaryText;
            // Combines the formatted cash on hand with the shift's delivery count. A null summary
            // drops the whole line rather than showing part of it.
            if (summary != null) {
                summaryText = "\u00dcst\u00fcndeki nakit " + summary.cashTotal.formatted() + " \u00b7 Bu vardiya "
                        + summary.deliveredCount + " paket";
            } else {
                summaryText = null;
            }
            composer.startReplaceGroup(821770207);
            if (summaryText != null) {
                TextStyle bodyStyle = TextStyles.bodySmall;
                ComposeBridges.textFull(summaryText, null, palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyStyle, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
            Courier courierForPlan = (Courier) courier.getValue();
            ShiftPlan plan;
            if (courierForPlan != null) {
                plan = courierForPlan.shiftPlan;
            } else {
                plan = null;
            }
            composer.startReplaceGroup(821773942);
            if (plan != null) {
                String planText = "Vardiya " + plan.displayLabel();
                TextStyle captionStyle = TextStyles.labelSmall;
                ComposeBridges.textFull(planText, null, palette.tertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, captionStyle, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Chevron icon, built once and cached
            ImageVector chevron = chevronIcon;
            if (chevron == null) {
                ImageVector.Builder builder = ComposeBridges.imageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F,
                        0L, 0, true, 96);
                long fill = ColorKt.Color(0xFF000000L);
                ArrayList path = new ArrayList<>(32);
                path.add(new PathNode.MoveTo(8.59F, 16.59F));
                path.add(new PathNode.LineTo(13.17F, 12.0F));
                path.add(new PathNode.LineTo(8.59F, 7.41F));
                path.add(new PathNode.LineTo(10.0F, 6.0F));
                path.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
                path.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
                path.add(new PathNode.RelativeLineTo(-1.41F, -1.41F));
                path.add(PathNode.Close.INSTANCE);
                ComposeBridges.addPath(builder, path, fill);
                chevron = builder.build();
                chevronIcon = chevron;
            }
            ComposeBridges.iconFull(chevron, null, null, palette.tertiary, composer, 48, 4);
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // Shift status row while off shift
            composer.startReplaceGroup(1703976224);
            // Same height of 56 as the on-shift row, so the row height is the same in both states.
            // There is no click modifier here.
            Modifier rowSize = ComposeBridges.heightIn(fillMaxWidth, 56, Float.NaN);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, rowPolicy);
            ComposeBridges.updaterSet(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                ComposeBridges.setKeyHash(rowKey, composer, rowKey, setCompositeKey);
            }
            ComposeBridges.updaterSet(composer, setModifier, rowMaterialized);
            Modifier dotSize = ComposeBridges.size(modifier, 9);
            Shape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier dotModifier = ClipKt.clip(dotSize, circle);
            // Hollow ring: a 1.5 border in palette.tertiary around the 9-unit circle, with no
            // fill.
            long borderColor = palette.tertiary;
            BoxKt.Box(ComposeBridges.border(dotModifier, (float) 1.5, borderColor, circle),
                    composer, 0);
            SpacerKt.Spacer(ComposeBridges.width(Modifier.Companion, Spacing.sm), composer, 0);
            Modifier textColumnModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.xs), start, composer, 6);
            int textColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier textColumnMaterialized = ComposedModifierKt.materializeModifier(composer, textColumnModifier);
            Function0<ComposeUiNode> textColumnFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textColumnFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), textColumnPolicy);
            ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), textColumnLocals);
            Function2 setTextColumnKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textColumnKey)) {
                ComposeBridges.setKeyHash(textColumnKey, composer, textColumnKey, setTextColumnKey);
            }
            ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), textColumnMaterialized);
            TextStyle titleStyle = TextStyles.titleLarge;
            ComposeBridges.textFull("Vardiya kapal\u0131", null, palette.ink, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 6, 1572864, 65530);
            Courier courierValue = (Courier) courier.getValue();
            ShiftPlan plan;
            if (courierValue != null) {
                plan = courierValue.shiftPlan;
            } else {
                plan = null;
            }
            composer.startReplaceGroup(821800442);
            if (plan != null) {
                String planText = "Vardiyan\u0131z " + plan.displayLabel();
                TextStyle captionStyle = TextStyles.labelSmall;
                ComposeBridges.textFull(planText, null, palette.tertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, captionStyle, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.startReplaceGroup(885487919);
            boolean scopeChanged = composer.changedInstance(scope);
            SessionManager session = sessionManager;
            // Single | rather than || so changedInstance runs on all three values every pass. With || the later
            // calls would be skipped whenever scope already reports a change.
            boolean startChanged = scopeChanged | composer.changedInstance(session)
                    | composer.changedInstance(deliveryRepository);
            Object startCallback = composer.rememberedValue();
            // Rebuilt whenever scope, session or deliveryRepository reports a change, so the action
            // never holds outdated references to them.
            if (startChanged || startCallback == empty) {
                startCallback = new ShiftActionHandler(overlay, alert, scope, session, deliveryRepository);
                composer.updateRememberedValue(startCallback);
            }
            FunctionReferenceImpl onStartShift = (FunctionReferenceImpl) startCallback;
            composer.endReplaceGroup();
            CommonUi.PrimaryButton("Vardiyay\u0131 ba\u015flat", (Function0) onStartShift,
                    ComposeBridges.width(180), false, (Boolean) startingShift.getValue(),
                    PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), composer, 196998, 8);
            composer.endNode();
            composer.endReplaceGroup();
        }
        // Location permission warnings
        if (onShift && (PermissionState) locationPermission.getValue() != PermissionState.ALWAYS) {
            composer.startReplaceGroup(1705021389);
            long warningColor = palette.accent;
            composer.startReplaceGroup(-914826593);
            boolean contextChanged = composer.changedInstance(context);
            Object settingsCallback = composer.rememberedValue();
            if (contextChanged || settingsCallback == empty) {
                // Variant 0 belongs to the general permission banner and variant 1 to the
                // precise-location one. Either callback is rebuilt when context reports a change.
                settingsCallback = new OpenSettingsAction(context, 0);
                composer.updateRememberedValue(settingsCallback);
            }
            Function0 onOpenSettings = (Function0) settingsCallback;
            composer.endReplaceGroup();
            DeliveryScreenKt.Banner("Konum izni kapal\u0131; konumunuz panele gitmeyebilir.", warningColor, false, "Ayarlar",
                    onOpenSettings, composer, 3078, 4);
            composer.endReplaceGroup();
        } else if (onShift) {
            if (LocationTracker.permissionStateView.getValue() == PermissionState.WHEN_IN_USE) {
                composer.startReplaceGroup(1705262507);
                long warningColor = palette.accent;
                composer.startReplaceGroup(-914819745);
                boolean contextChanged = composer.changedInstance(context);
                Object settingsCallback = composer.rememberedValue();
                if (contextChanged || settingsCallback == empty) {
                    settingsCallback = new OpenSettingsAction(context, 1);
                    composer.updateRememberedValue(settingsCallback);
                }
                Function0 onOpenSettings = (Function0) settingsCallback;
                composer.endReplaceGroup();
                DeliveryScreenKt.Banner("Kesin konum kapal\u0131.", warningColor, false, "Ayarlar", onOpenSettings,
                        composer, 3078, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1705409540);
                composer.endReplaceGroup();
            }
        } else {
            composer.startReplaceGroup(1705409540);
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(-914817461);
        // Only the BANNER value draws a banner here; every other BannerMode value draws nothing.
        if ((BannerMode) updateNotice.getValue() == BannerMode.BANNER) {
            DeliveryScreenKt.Banner(
                    "Yeni s\u00fcr\u00fcm var \u2014 vardiya bitince uygulamay\u0131 g\u00fcncelleyin.", 0L,
                    false, null, null, composer, 6, 30);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-914813468);
        if ((Boolean) offline.getValue()) {
            DeliveryScreenKt.Banner("\u00c7evrimd\u0131\u015f\u0131 \u2014 i\u015flemler cihazda bekliyor.", 0L, false,
                    null, null, composer, 6, 30);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-914810650);
        // Shows how many actions are queued, and nothing for an empty list. The flag passed is
        // true only while online.
        if (!((List) pendingActions.getValue()).isEmpty()) {
            DeliveryScreenKt.Banner(((List) pendingActions.getValue()).size() + " i\u015flem g\u00f6nderilecek", 0L,
                    !(Boolean) offline.getValue(), null, null, composer, 0, 26);
        }
        composer.endReplaceGroup();
        // Deliveries currently carried by the courier
        int activeCount = ((List) activeDeliveries.getValue()).size();
        Integer activeCountBoxed = activeCount;
        // A count of zero or less becomes null rather than 0.
        DeliveryScreenKt.SectionTitle("\u00dczerimdeki paketler", activeCount <= 0 ? null : activeCountBoxed,
                composer, 6);
        boolean noActiveDeliveries = ((List) activeDeliveries.getValue()).isEmpty();
        // The empty text depends on onShift: one message while on shift, another asking to start
        // the shift.
        if (noActiveDeliveries) {
            composer.startReplaceGroup(1705910128);
            CommonUi.ListDivider(null, composer, 0);
            String emptyText = onShift
                    ? "\u015eu an \u00fczerinizde paket yok. Yeni paket atan\u0131nca bildirim gelir."
                    : "Paket almak i\u00e7in vardiyay\u0131 ba\u015flat\u0131n.";
            TextStyle emptyStyle = TextStyles.bodySmall;
            long emptyColor = palette.tertiary;
            ComposeBridges.textFull(emptyText, ComposeBridges.padding(modifier, 0.0F, Spacing.md, 1),
                    emptyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle,
                    composer, 48, 1572864, 65528);
            CommonUi.ListDivider(null, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1706332255);
            Instant now = DeliveryScreenKt.rememberNow(30000L, composer, 0);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.sm), start, composer, 6);
            int listKey = composer.getCompoundKeyHash();
            CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0<ComposeUiNode> listFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(listFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), listPolicy);
            ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), listLocals);
            Function2 setListKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listKey)) {
                ComposeBridges.setKeyHash(listKey, composer, listKey, setListKey);
            }
            ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), listMaterialized);
            composer.startReplaceGroup(885545359);
            int index = 0;
            for (Object item : (List) activeDeliveries.getValue()) {
                int nextIndex = index + 1;
                // index turns negative only if nextIndex overflows past Integer.MAX_VALUE items;
                // that path throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Delivery delivery = (Delivery) item;
                DeliveryStatus status = deliveryRepository.stateOf(delivery);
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
                composer.startReplaceGroup(821881012);
                // Rebuilt when openDeliveryId or delivery reports a change, so each card's
                // callback holds its own delivery.
                boolean openChanged = composer.changed(openDeliveryId) | composer.changedInstance(delivery);
                Object openCallback = composer.rememberedValue();
                if (openChanged || openCallback == empty) {
                    openCallback = new DeliverySetter(delivery, openDeliveryId, 0);
                    composer.updateRememberedValue(openCallback);
                }
                Function0 onOpen = (Function0) openCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(821883160);
                CourierAppSettings appSettings = settings;
                // Keyed on settings, scope and delivery only. overlay, busyDeliveryId and
                // alert are final fields of this instance and are not checked.
                boolean tapChanged = composer.changed(appSettings) | composer.changedInstance(scope)
                        | composer.changedInstance(delivery);
                Object tapCallback = composer.rememberedValue();
                if (tapChanged || tapCallback == empty) {
                    tapCallback = new DeliveryTapHandler(delivery, appSettings, scope, overlay, busyDeliveryId,
                            alert);
                    composer.updateRememberedValue(tapCallback);
                }
                Function1 onAction = (Function1) tapCallback;
                composer.endReplaceGroup();
                DeliveryScreenKt.DeliveryCard(delivery, status, hasPending, busy, first, anyBusy, now, onOpen,
                        onAction, composer, 0);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
        }
        // Open task pool
        composer.startReplaceGroup(-914757134);
        if (poolEnabled) {
            int poolSize = DeliveryScreenKt.poolValue(pool).deliveries.size();
            Integer poolSizeBoxed = poolSize;
            DeliveryScreenKt.SectionTitle("G\u00f6rev havuzu", poolSize <= 0 ? null : poolSizeBoxed, composer, 6);
            String blockReason = DeliveryScreenKt.poolValue(pool).blockReason;
            // The block reason is shown only when the pool has deliveries; with an empty pool the
            // empty text stands alone.
            if (blockReason == null || DeliveryScreenKt.poolValue(pool).deliveries.isEmpty()) {
                blockReason = null;
            }
            composer.startReplaceGroup(-914752214);
            if (blockReason != null) {
                DeliveryScreenKt.Banner("\u015eu an yeni paket alamazs\u0131n\u0131z: ".concat(blockReason),
                        palette.accent, false, null, null, composer, 0, 28);
            }
            composer.endReplaceGroup();
            CommonUi.ListDivider(null, composer, 0);
            if (DeliveryScreenKt.poolValue(pool).deliveries.isEmpty()) {
                composer.startReplaceGroup(1707646438);
                TextStyle emptyStyle = TextStyles.bodySmall;
                long emptyColor = palette.tertiary;
                ComposeBridges.textFull("Bekleyen paket yok. \u015eubelerinize paket d\u00fc\u015f\u00fcnce burada g\u00f6r\u00fcn\u00fcr.",
                        ComposeBridges.padding(modifier, 0.0F, Spacing.md, 1),
                        emptyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle,
                        composer, 54, 1572864, 65528);
                CommonUi.ListDivider(null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1707911519);
                for (Delivery delivery : (List<Delivery>) DeliveryScreenKt.poolValue(pool).deliveries) {
                    Integer claimingId = (Integer) claimingDeliveryId.getValue();
                    int deliveryId = delivery.getId();
                    boolean claiming = claimingId != null && claimingId.intValue() == deliveryId;
                    // Uses the raw blockReason, not the filtered one above. The two differ only
                    // for an empty pool, and then no cards are drawn.
                    boolean claimLocked = (Integer) claimingDeliveryId.getValue() != null
                            || DeliveryScreenKt.poolValue(pool).blockReason != null;
                    composer.startReplaceGroup(885601030);
                    boolean deliveryChanged = composer.changedInstance(delivery);
                    Object claimCallback = composer.rememberedValue();
                    if (deliveryChanged || claimCallback == empty) {
                        // Variant 1 is built with overlay rather than openDeliveryId. Only
                        // delivery is checked, since overlay is a final field.
                        claimCallback = new DeliverySetter(delivery, overlay, 1);
                        composer.updateRememberedValue(claimCallback);
                    }
                    Function0 onClaim = (Function0) claimCallback;
                    composer.endReplaceGroup();
                    DeliveryScreenKt.PoolDeliveryCard(delivery, claiming, claimLocked, onClaim, composer,
                            0);
                    CommonUi.ListDivider(null, composer, 0);
                }
                composer.endReplaceGroup();
            }
        }
        composer.endReplaceGroup();
        // Deliveries closed during this shift
        composer.startReplaceGroup(-914719926);
        // The section is left out entirely when nothing was closed, so its count is always at
        // least 1.
        if (!((List) closedDeliveries.getValue()).isEmpty()) {
            DeliveryScreenKt.SectionTitle("Bu vardiyada kapananlar", ((List) closedDeliveries.getValue()).size(),
                    composer, 6);
            CommonUi.ListDivider(null, composer, 0);
            for (Delivery delivery : (List<Delivery>) closedDeliveries.getValue()) {
                composer.startReplaceGroup(885615669);
                boolean openChanged = composer.changed(openDeliveryId) | composer.changedInstance(delivery);
                Object openCallback = composer.rememberedValue();
                if (openChanged || openCallback == empty) {
                    // Variant 2 on openDeliveryId, separate from variant 0 used by the active
                    // cards.
                    openCallback = new DeliverySetter(delivery, openDeliveryId, 2);
                    composer.updateRememberedValue(openCallback);
                }
                Function0 onOpen = (Function0) openCallback;
                composer.endReplaceGroup();
                DeliveryScreenKt.HistoryRow(delivery, onOpen, composer, 0);
                CommonUi.ListDivider(null, composer, 0);
            }
        }
        composer.endReplaceGroup();
        // Footer: error, last refresh time and end-shift action
        Modifier footerModifier = ComposeBridges.padding(modifier, 0.0F, Spacing.sm, 0.0F,
                0.0F, 13);
        Arrangement.Horizontal footerArrangement = Arrangement.INSTANCE.getStart();
        MeasurePolicy footerPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.md), start, composer, 6);
        int footerKey = composer.getCompoundKeyHash();
        CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
        Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
        Function0<ComposeUiNode> footerFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(footerFactory);
        } else {
            composer.useNode();
        }
        ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), footerPolicy);
        ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), footerLocals);
        Function2 setFooterKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), footerKey)) {
            ComposeBridges.setKeyHash(footerKey, composer, footerKey, setFooterKey);
        }
        ComposeBridges.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), footerMaterialized);
        // An error message takes precedence over the last refresh time, so only one of the two
        // lines shows.
        if ((String) errorMessage.getValue() != null) {
            composer.startReplaceGroup(1684605481);
            String error = (String) errorMessage.getValue();
            Intrinsics.checkNotNull(error);
            TextStyle captionStyle = TextStyles.labelSmall;
            ComposeBridges.textFull(error, null, palette.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    captionStyle, composer, 0, 1572864, 65530);
            composer.endReplaceGroup();
        } else {
            if ((Instant) lastUpdated.getValue() != null) {
                composer.startReplaceGroup(1684715252);
                String time = TimeFormats.format((Instant) lastUpdated.getValue());
                // A null formatted time leaves the prefix with its trailing space and nothing
                // after it.
                String updatedText = "Son g\u00fcncelleme ".concat(time == null ? "" : time);
                TextStyle captionStyle = TextStyles.labelSmall;
                ComposeBridges.textFull(updatedText, null, palette.tertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, captionStyle, composer, 0, 1572864, 65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1684845669);
                composer.endReplaceGroup();
            }
        }
        // canEndShift shows the end-shift button. Failing that, an on-shift courier sees
        // endShiftBlockReason if one is set. Off shift without canEndShift, the footer holds only the error
        // or refresh line.
        if (canEndShift) {
            composer.startReplaceGroup(1684887302);
            composer.startReplaceGroup(885636927);
            Object endCallback = composer.rememberedValue();
            if (endCallback == empty) {
                // Variant 22 on overlay, the same holder used by the status row (21) and the
                // start-shift action.
                endCallback = new ResetStateAction(overlay, 22);
                composer.updateRememberedValue(endCallback);
            }
            Function0 onEndShift = (Function0) endCallback;
            composer.endReplaceGroup();
            CommonUi.SecondaryTextButton("Vardiyay\u0131 bitir", onEndShift, palette.tertiary, null, null, false,
                    composer, 54, 56);
            composer.endReplaceGroup();
        } else if (onShift) {
            composer.startReplaceGroup(885639947);
            Courier courierValue = (Courier) courier.getValue();
            String note;
            if (courierValue != null) {
                note = courierValue.endShiftBlockReason;
            } else {
                note = null;
            }
            if (note != null) {
                TextStyle captionStyle = TextStyles.labelSmall;
                ComposeBridges.textFull(note, null, palette.tertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, captionStyle, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1685171045);
            composer.endReplaceGroup();
        }
        composer.endNode();
        composer.endNode();
    }
}
