/*
 * Builds four Jetpack Compose screens that gate the courier app. AppRoot reads the login,
 * courier-profile and version-gate flows from the shared SessionManager, turns them into one
 * Screen value and crossfades to it. On top of that it layers an animated alert banner and, while
 * the gate is BLOCKING, the force-update screen. ProfileLoadingScreen starts a profile load and
 * shows either a spinner or an error with a retry button. ConsentScreen keeps local checkbox,
 * submitting and error state that feed its confirm button. Every method follows the same composer
 * protocol, so each group start and end must stay paired.
 */
package app.login;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.courier.actions.DefaultValueProvider;
import app.courier.actions.FlagDispatcher;
import app.courier.actions.LaunchLambda;
import app.courier.actions.MultiActionRunner;
import app.courier.actions.ResetStateAction;
import app.courier.session.AppServices;
import app.courier.session.BannerMode;
import app.courier.session.CourierAuth;
import app.courier.session.SessionManager;
import app.courier.session.VersionGate;
import app.courier2.DialogButtonContent;
import app.courier2.Palette;
import app.courier2.PaletteLocals;
import app.courier2.ProfileLoadEffect;
import app.courier2.Screen;
import app.courier2.ScreenContent;
import app.courier2.ScreenLauncher;
import app.courier2.Spacing;
import app.courier2.TextStyles;
import app.maps.compose.MapCallbackSwitch;
import app.network.client.ClientConfig;
import app.push.VibrationAlerter;
import app.ui.ComposeBridges;

import com.zalnonor.kurye.domain.Courier;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import support.ComposerGroups;

/**
 * Holds only static composables and the two lazily built icon caches, and is never instantiated
 * here.
 */
public abstract class GateScreens {
    // The two checkbox icons, built on first use.
    private static ImageVector checkBox;
    /**
     * Assigned the first time a ConsentScreen row is composed while unchecked, just as checkBox is
     * for the checked case. Both fields are static, so every later composition in the process
     * reuses the same ImageVector instead of rebuilding its path.
     */
    private static ImageVector checkBoxOutlineBlank;

    /**
     * Draws a full-screen column with two parts: a weighted, scrollable header holding the logo
     * and heading, and a footer below it. The footer holds an info card, a tappable checkbox row,
     * an error banner, a confirm button and a red secondary button. Three remembered MutableStates
     * drive the screen: checked (starts false), submitting (starts false) and error text (starts
     * null). The confirm lambda receives the last two, so it can change what this screen shows.
     */
    public static final void ConsentScreen(int changed, Composer composer) {
        composer.startRestartGroup(-675245921);
        // When the parent passed no changed flags and the composer allows skipping, the previous
        // output is reused as it is. Every other case recomposes the whole body.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // requireInstance is called on every recomposition, so the app services must already
            // be set up before this screen is composed.
            SessionManager sessionManager = AppServices.requireInstance();
            // rememberedValue returns ComposerGroups.Empty only on the first composition at this
            // position. The scope created then is stored in the slot, and its canceller wrapper
            // ties the scope's lifetime to this composition.
            Object scopeSlot = composer.rememberedValue();
            Object empty = ComposerGroups.Empty;
            if (scopeSlot == empty) {
                CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(compositionScope);
                composer.updateRememberedValue(scopeHolder);
                scopeSlot = scopeHolder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeSlot).getCoroutineScope();
            // The three state slots share one replace group, and their order inside it is fixed.
            // Inserting a new remembered value between them would shift which slot each one reads
            // on recomposition.
            composer.startReplaceGroup(1799256111);
            Object checkedSlot = composer.rememberedValue();
            SnapshotMutationPolicy policy = ComposerGroups.StructuralPolicy;
            if (checkedSlot == empty) {
                checkedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(checkedSlot);
            }
            MutableState checkedState = (MutableState) checkedSlot;
            // switchGroup receives the composer and a new group key, and its result is compared
            // with Empty exactly like the plain rememberedValue above. It therefore acts as the
            // read for the submitting slot.
            Object submittingSlot = ComposerGroups.switchGroup(composer, false, 1799257743);
            if (submittingSlot == empty) {
                submittingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(submittingSlot);
            }
            MutableState submittingState = (MutableState) submittingSlot;
            Object errorSlot = ComposerGroups.switchGroup(composer, false, 1799259415);
            if (errorSlot == empty) {
                // The error starts as null and is handed unchanged to ErrorBanner further down
                // until something sets it.
                errorSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(errorSlot);
            }
            MutableState errorState = (MutableState) errorSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(907296805);
            // Palette comes from a composition local, so a provider higher in the tree decides the
            // colours. The replace group around the read is closed straight away.
            Palette palette = (Palette) composer.consume(PaletteLocals.localPalette);
            composer.endReplaceGroup();
            Modifier modifierCompanion = Modifier.Companion;
            // fillMaxSize followed by status-bar and navigation-bar padding keeps the content
            // clear of both system bars while the column still covers the whole screen.
            Modifier rootModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)));
            Arrangement.Vertical topArrangement = ComposerGroups.Top;
            Alignment.Horizontal startAlignment = ComposerGroups.AlignStart;
            // Top arrangement with start alignment stacks the header and footer from the top. The
            // header's weight then pushes the footer to the bottom edge.
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int rootHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 nodeFactory = ComposerGroups.NodeConstructor;
            // On first composition (inserting) a new layout node is created; otherwise the
            // existing node is reused. The setters that follow then push the measure policy,
            // locals, key hash and modifier into it. The same pattern repeats for every layout in
            // this file.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposerGroups.SetMeasurePolicy;
            ComposeBridges.updaterSet(composer, setMeasurePolicy, rootPolicy);
            Function2 setLocalMap = ComposerGroups.SetResolvedCompositionLocals;
            ComposeBridges.updaterSet(composer, setLocalMap, rootLocals);
            Function2 setCompositeHash = ComposerGroups.SetCompositeKeyHash;
            // The compound key hash is written only when the node is new or the stored hash
            // differs, which skips a redundant update on ordinary recompositions.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                ComposeBridges.setKeyHash(rootHash, composer, rootHash, setCompositeHash);
            }
            Function2 setModifier = ComposerGroups.SetModifier;
            ComposeBridges.updaterSet(composer, setModifier, rootMaterialized);
            // Scrollable header with logo and consent text
            Modifier scrollModifier = ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            float screenPadding = Spacing.screenPadding;
            float sectionGap = Spacing.sectionGap;
            Modifier headerModifier = ComposeBridges.padding(scrollModifier, screenPadding, sectionGap);
            // spacedBy(sectionGap) puts the same gap between logo and heading that the padding
            // leaves above and below.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(sectionGap), startAlignment, composer, 6);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, headerPolicy);
            ComposeBridges.updaterSet(composer, setLocalMap, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                ComposeBridges.setKeyHash(headerHash, composer, headerHash, setCompositeHash);
            }
            ComposeBridges.updaterSet(composer, setModifier, headerMaterialized);
            float headerBottom = Spacing.headerBottom;
            // Only the bottom padding (headerBottom) is set, which separates the logo from the
            // heading under it.
            CommonUi.AppLogo(ComposeBridges.padding(modifierCompanion, 0.0F, 0.0F, 0.0F, headerBottom, 7),
                    composer, 6, 0);
            CommonUi.ConsentHeading(composer, 0);
            // Closes the header column, so the next node becomes the root column's second child.
            composer.endNode();
            // Footer with checkbox row and action buttons
            Modifier footerModifier = ComposeBridges.padding(ComposeBridges.padding(
                    modifierCompanion, screenPadding, 0.0F, 2), 0.0F, 0.0F, 0.0F, headerBottom, 7);
            float itemGap = Spacing.itemGap;
            // Footer children are spaced by itemGap, which is smaller than the header's sectionGap
            // spacing.
            MeasurePolicy footerPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(itemGap), startAlignment, composer, 6);
            int footerHash = composer.getCompoundKeyHash();
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, footerPolicy);
            ComposeBridges.updaterSet(composer, setLocalMap, footerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), footerHash)) {
                ComposeBridges.setKeyHash(footerHash, composer, footerHash, setCompositeHash);
            }
            ComposeBridges.updaterSet(composer, setModifier, footerMaterialized);
            // The info card gets a null first argument, so it uses its own default for that
            // parameter.
            CommonUi.InfoCard(null, composer, 0);
            float rowMinHeight = Spacing.rowMinHeight;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // heightIn with NaN as maximum sets only a minimum height of rowMinHeight and lets the
            // row grow. The tap target therefore never drops below that height.
            Modifier rowModifier = ComposeBridges.heightIn(fillMaxWidth, rowMinHeight, Float.NaN);
            composer.startReplaceGroup(95784545);
            // The toggle action is created once and captures checkedState. The state object itself
            // never changes, so no invalidation key is needed.
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == empty) {
                toggleSlot = new ResetStateAction(checkedState, 25);
                composer.updateRememberedValue(toggleSlot);
            }
            Function0 toggleChecked = (Function0) toggleSlot;
            composer.endReplaceGroup();
            // The whole row is the click target, not only the icon, so tapping the label toggles
            // the box too.
            Modifier clickableRow = ComposeBridges.clickable(rowModifier, false, null, toggleChecked, 7);
            Alignment.Vertical centerVertically = ComposerGroups.CenterVertically;
            // Children start at the left and are centred vertically within the row's height.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposerGroups.Start, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, clickableRow);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, rowPolicy);
            ComposeBridges.updaterSet(composer, setLocalMap, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeBridges.setKeyHash(rowHash, composer, rowHash, setCompositeHash);
            }
            ComposeBridges.updaterSet(composer, setModifier, rowMaterialized);
            // Checkbox icon, built once and cached
            ImageVector checkboxIcon;
            // The icon follows checkedState, so each toggle recomposes this row and swaps the
            // icon.
            if ((Boolean) checkedState.getValue()) {
                checkboxIcon = checkBox;
                if (checkboxIcon == null) {
                    // Creates the builder with a 24 by 24 default size and a 24 by 24 viewport, so
                    // the path coordinates below lie on that 0 to 24 grid.
                    ImageVector.Builder iconBuilder = ComposeBridges.imageVectorBuilder("Filled.CheckBox", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    long fill = ColorKt.Color(0xFF000000L);
                    PathBuilder path = new PathBuilder();
                    // Outer shape: a square from (3,3) to (21,21) whose corners are rounded by
                    // curves spanning 2 units, closed back at (19,3).
                    path.moveTo(19.0F, 3.0F);
                    path.lineTo(5.0F, 3.0F);
                    path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(1.11F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(21.0F, 5.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.89F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    // Second closed subpath: from (10,17) down-left to (5,12), a step to
                    // (6.41,10.59), on to (10,14.17), up to (17.59,6.58), then to (19,8) and back
                    // by (-9,+9) to (10,17).
                    path.moveTo(10.0F, 17.0F);
                    path.lineToRelative(-5.0F, -5.0F);
                    path.lineToRelative(1.41F, -1.41F);
                    path.lineTo(10.0F, 14.17F);
                    path.lineToRelative(7.59F, -7.59F);
                    path.lineTo(19.0F, 8.0F);
                    path.lineToRelative(-9.0F, 9.0F);
                    path.close();
                    // The path nodes are added with the opaque black fill created above.
                    ComposeBridges.addPath(iconBuilder, path.getNodes(), fill);
                    checkboxIcon = iconBuilder.build();
                    // Caching the icon in the static field means this build runs at most once per
                    // process for the checked icon, unless the field is cleared.
                    checkBox = checkboxIcon;
                }
            } else {
                checkboxIcon = checkBoxOutlineBlank;
                if (checkboxIcon == null) {
                    ImageVector.Builder iconBuilder = ComposeBridges.imageVectorBuilder("Filled.CheckBoxOutlineBlank", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    long fill = ColorKt.Color(0xFF000000L);
                    PathBuilder path = new PathBuilder();
                    // Inner square: starts at (19,5), goes down 14 to (19,19), left to (5,19), up
                    // to (5,5), then right 14 back to (19,5).
                    path.moveTo(19.0F, 5.0F);
                    path.verticalLineToRelative(14.0F);
                    path.horizontalLineTo(5.0F);
                    path.verticalLineTo(5.0F);
                    path.horizontalLineToRelative(14.0F);
                    List pathNodes = path.getNodes();
                    // The relative move is appended straight to the list returned by getNodes,
                    // after the inner square. The next segment therefore starts 2 units higher, at
                    // (19,3).
                    pathNodes.add(new PathNode.RelativeMoveTo(0.0F, -2.0F));
                    // Outer rounded square: from (19,3) to (5,3), curve to (3,5), down to (3,19),
                    // curve to (5,21), right to (19,21), curve to (21,19), up to (21,5) and curve
                    // back to (19,3). Together with the inner square this leaves a frame 2 units
                    // wide.
                    path.horizontalLineTo(5.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.verticalLineTo(5.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    // Passes pathNodes, the list that holds the inserted move node.
                    ComposeBridges.addPath(iconBuilder, pathNodes, fill);
                    checkboxIcon = iconBuilder.build();
                    checkBoxOutlineBlank = checkboxIcon;
                }
            }
            // palette.accent is passed along with the vector, matching the accent colour used for
            // the label next to it.
            ComposeBridges.iconFull(checkboxIcon, null, null, palette.accent, composer, 48, 4);
            // An itemGap-wide spacer separates icon and label, the same gap the footer column puts
            // between its rows.
            SpacerKt.Spacer(ComposeBridges.width(Modifier.Companion, itemGap), composer, 0);
            TextStyle bodyStyle = TextStyles.bodySmall;
            long accentColor = palette.accent;
            // The label uses the palette's accent colour and the bodySmall style. Every other text
            // parameter is left at its default.
            ComposeBridges.textFull("Kurye Ayd\u0131nlatma Metni\u2019ni okudum ve anlad\u0131m.", null, accentColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 1572864, 65530);
            composer.endNode();
            // The banner receives the current error string, which is null until errorState is set.
            ErrorMessages.ErrorBanner((String) errorState.getValue(), composer, 0);
            composer.startReplaceGroup(95799082);
            // The submit lambda is rebuilt on first composition or when either the coroutine scope
            // or the CourierAuth instance changes. Otherwise the remembered lambda is reused, so
            // PrimaryButton gets a stable callback.
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            CourierAuth courierAuth = sessionManager.auth;
            boolean submitInvalid = scopeChanged | composer.changedInstance(courierAuth);
            Object submitSlot = composer.rememberedValue();
            if (submitInvalid || submitSlot == empty) {
                // Stores the new lambda in the slot and keeps it in submitSlot, so this pass
                // already uses the fresh one.
                composer.updateRememberedValue(submitSlot = new LaunchLambda(coroutineScope, courierAuth, submittingState,
                        errorState, 4));
            }
            Function0 onSubmit = (Function0) submitSlot;
            composer.endReplaceGroup();
            // The button receives the checked value and the submitting value as its two boolean
            // arguments, so it recomposes whenever either state changes.
            CommonUi.PrimaryButton("Onayl\u0131yorum", onSubmit, null, (Boolean) checkedState.getValue(),
                    (Boolean) submittingState.getValue(), null, composer, 6, 36);
            composer.startReplaceGroup(95813264);
            // Follows the same invalidation rule as the submit lambda: a new ScreenLauncher with
            // argument 0 is created only when the scope or the auth instance changes.
            boolean logoutInvalid = composer.changedInstance(coroutineScope) | composer.changedInstance(courierAuth);
            Object logoutSlot = composer.rememberedValue();
            if (logoutInvalid || logoutSlot == empty) {
                logoutSlot = new ScreenLauncher(coroutineScope, courierAuth, 0);
                composer.updateRememberedValue(logoutSlot);
            }
            Function0 onLogout = (Function0) logoutSlot;
            composer.endReplaceGroup();
            // Reuses fillMaxWidth, the plain full-width modifier built for the row above, so the
            // button spans the footer's width.
            CommonUi.SecondaryTextButton("\u00c7\u0131k\u0131\u015f yap", onLogout, palette.red, fillMaxWidth, null,
                    false, composer, 3078, 48);
            // These two endNode calls close the footer column and then the root column, matching
            // the two startReusableNode calls still open.
            composer.endNode();
            composer.endNode();
        }
        // endRestartGroup may return null, in which case nothing is registered. Otherwise the
        // FlagDispatcher lets the runtime re-run this screen on its own with the same changed
        // value.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FlagDispatcher(changed, 14));
        }
    }

    /**
     * Shows the logo and, below it, either a centred progress indicator or a load-failure header
     * with retry and secondary buttons. It observes the profileError and profileLoading flows of
     * CourierAuth and starts ProfileLoadEffect when the screen enters composition. The error
     * layout is chosen only when an error is present and no load is running.
     */
    public static final void ProfileLoadingScreen(int changed, Composer composer) {
        composer.startRestartGroup(2076770676);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only CourierAuth is needed here, so the other services are not kept.
            CourierAuth courierAuth = AppServices.requireInstance().auth;
            State errorState = SnapshotStateKt.collectAsState(courierAuth.profileError, null, composer, 0, 1);
            State loadingState = SnapshotStateKt.collectAsState(courierAuth.profileLoading, null, composer, 0, 1);
            Object scopeSlot = composer.rememberedValue();
            Object empty = ComposerGroups.Empty;
            if (scopeSlot == empty) {
                CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(compositionScope);
                composer.updateRememberedValue(scopeHolder);
                scopeSlot = scopeHolder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeSlot).getCoroutineScope();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-1627279473);
            // The effect lambda is rebuilt only when the CourierAuth instance changes.
            boolean authChanged = composer.changedInstance(courierAuth);
            Object effectSlot = composer.rememberedValue();
            if (authChanged || effectSlot == empty) {
                effectSlot = new ProfileLoadEffect(courierAuth);
                composer.updateRememberedValue(effectSlot);
            }
            Function2 loadProfile = (Function2) effectSlot;
            composer.endReplaceGroup();
            // Loads the profile once when the screen enters composition
            EffectsKt.LaunchedEffect(unit, loadProfile, composer, 0);
            // Uses the same full-screen, system-bar-padded base as ConsentScreen, but without a
            // scrolling area.
            Modifier fillModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)));
            float screenPadding = Spacing.screenPadding;
            float sectionGap = Spacing.sectionGap;
            Modifier contentModifier = ComposeBridges.padding(fillModifier, screenPadding, sectionGap);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(sectionGap), ComposerGroups.AlignStart, composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0 nodeFactory = ComposerGroups.NodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, columnPolicy);
            ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, compositionLocalMap);
            Function2 setCompositeHash = ComposerGroups.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeBridges.setKeyHash(keyHash, composer, keyHash, setCompositeHash);
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);
            CommonUi.AppLogo(null, composer, 0, 1);
            // Example: with error "timeout" and loading false, the failure layout is shown. With
            // the same error and loading true, the spinner is shown instead, so a running retry
            // hides the old error.
            if (errorState.getValue() != null && !(Boolean) loadingState.getValue()) {
                // Each branch has its own replace group key, which lets the composer drop one
                // branch's slots when it switches to the other.
                composer.startReplaceGroup(1030198930);
                CommonUi.ScreenHeader("Profil y\u00fcklenemedi", (String) errorState.getValue(), composer, 6, 0);
                // A weighted spacer takes the room between header and buttons, which pins the
                // buttons to the bottom.
                SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                composer.startReplaceGroup(587425631);
                boolean retryInvalid = composer.changedInstance(coroutineScope) | composer.changedInstance(courierAuth);
                Object retrySlot = composer.rememberedValue();
                if (retryInvalid || retrySlot == empty) {
                    // This ScreenLauncher and the one below differ only in their last argument.
                    // Both are rebuilt only when the scope or the auth instance changes.
                    retrySlot = new ScreenLauncher(coroutineScope, courierAuth, 1);
                    composer.updateRememberedValue(retrySlot);
                }
                Function0 onRetry = (Function0) retrySlot;
                composer.endReplaceGroup();
                // Both boolean arguments are fixed at false here, unlike on the consent screen, so
                // this button does not follow any state.
                CommonUi.PrimaryButton("Tekrar dene", onRetry, null, false, false, null, composer, 6, 60);
                composer.startReplaceGroup(587428156);
                boolean logoutInvalid = composer.changedInstance(coroutineScope) | composer.changedInstance(courierAuth);
                Object logoutSlot = composer.rememberedValue();
                if (logoutInvalid || logoutSlot == empty) {
                    logoutSlot = new ScreenLauncher(coroutineScope, courierAuth, 2);
                    composer.updateRememberedValue(logoutSlot);
                }
                Function0 onLogout = (Function0) logoutSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(907296805);
                Palette palette = (Palette) composer.consume(PaletteLocals.localPalette);
                composer.endReplaceGroup();
                CommonUi.SecondaryTextButton("\u00c7\u0131k\u0131\u015f yap", onLogout, palette.red,
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, false, composer, 3078, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1030511937);
                // Two equal weighted spacers above and below the indicator split the free height
                // evenly, which centres it vertically.
                SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                Alignment.Horizontal centerHorizontally = ComposerGroups.CenterHorizontally;
                // align centres the indicator horizontally, overriding the column's start
                // alignment for this child only.
                Modifier centeredModifier = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, centerHorizontally);
                composer.startReplaceGroup(907296805);
                Palette palette = (Palette) composer.consume(PaletteLocals.localPalette);
                composer.endReplaceGroup();
                ComposeBridges.progress(centeredModifier, palette.accent, composer, 0);
                SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FlagDispatcher(changed, 16));
        }
    }

    /**
     * Top-level composable. It observes the logged-in, courier and version-gate status flows,
     * derives a Screen from them and crossfades between screens inside a full-size Box painted
     * with the palette background. Above the crossfade it stacks a top-centred animated alert
     * driven by VibrationAlerter.alertVisible and, while the gate status is BLOCKING,
     * ForceUpdateScreen. Box draws later children over earlier ones.
     */
    public static final void AppRoot(int changed, Composer composer) {
        composer.startRestartGroup(-1883645053);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SessionManager sessionManager = AppServices.requireInstance();
            CourierAuth courierAuth = sessionManager.auth;
            // All three flows are collected here, so a change in any of them recomposes AppRoot
            // and can change the target screen.
            State loggedInState = SnapshotStateKt.collectAsState(courierAuth.loggedIn, null, composer, 0, 1);
            State courierState = SnapshotStateKt.collectAsState(courierAuth.courier, null, composer, 0, 1);
            State gateStatusState = SnapshotStateKt.collectAsState(sessionManager.versionGate.status, null, composer, 0, 1);
            // Pick the screen from login, profile and consent state
            Screen targetScreen;
            // Example: a logged-in user with no courier yet gets PROFILE. Once a courier arrives,
            // locationConsentGiven false gives CONSENT and true gives HOME. Logged out always
            // gives LOGIN, whatever the courier value.
            if (!(Boolean) loggedInState.getValue()) {
                targetScreen = Screen.LOGIN;
            } else if (courierState.getValue() == null) {
                targetScreen = Screen.PROFILE;
            } else {
                Courier courier = (Courier) courierState.getValue();
                targetScreen = courier != null && courier.locationConsentGiven ? Screen.HOME : Screen.CONSENT;
            }
            composer.startReplaceGroup(907296805);
            Palette palette = (Palette) composer.consume(PaletteLocals.localPalette);
            composer.endReplaceGroup();
            long backgroundColor = palette.background;
            Shape rectangleShape = ComposerGroups.RectangleShape;
            Modifier background = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    backgroundColor, rectangleShape);
            // TopStart alignment with propagateMinConstraints false lets each child size itself;
            // the banner then overrides the alignment with its own.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(ComposerGroups.TopStart, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            Function0 nodeFactory = ComposerGroups.NodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, boxPolicy);
            ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, compositionLocalMap);
            Function2 setCompositeHash = ComposerGroups.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeBridges.setKeyHash(keyHash, composer, keyHash, setCompositeHash);
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Crossfade animates whenever targetScreen changes. "root" is its label, and
            // ScreenContent.crossfadeContent supplies the content for each Screen value.
            CrossfadeKt.Crossfade(targetScreen, null, null, "root", ScreenContent.crossfadeContent, composer, 27648, 6);
            State alertVisibleState = SnapshotStateKt.collectAsState(VibrationAlerter.alertVisible, null, composer, 0, 1);
            // The context is read here and captured by the banner content lambda below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean alertVisible = (Boolean) alertVisibleState.getValue();
            Modifier topAligned = boxScope.align(Modifier.Companion, ComposerGroups.TopCenter);
            composer.startReplaceGroup(-468931092);
            // Each offset function takes only a fixed argument, so it is created once per position
            // and reused.
            Object enterOffsetSlot = composer.rememberedValue();
            Object empty = ComposerGroups.Empty;
            if (enterOffsetSlot == empty) {
                enterOffsetSlot = new MapCallbackSwitch(16);
                composer.updateRememberedValue(enterOffsetSlot);
            }
            Function1 enterOffset = (Function1) enterOffsetSlot;
            composer.endReplaceGroup();
            // Slide and fade the alert banner in from the top
            Object enterThreshold = ComposeBridges.intOffset(1, 1);
            SpringSpec enterSpring = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, enterThreshold);
            EnterTransition slideIn = EnterExitTransitionKt.slideInVertically(enterSpring, enterOffset);
            // The fade spring uses the same damping and stiffness with a null threshold, leaving
            // the default. The fade starts from alpha 0.
            SpringSpec fadeInSpring = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null);
            EnterTransition enterTransition = slideIn.plus(EnterExitTransitionKt.fadeIn(fadeInSpring,
                    0.0F));
            composer.startReplaceGroup(-468929268);
            Object exitOffsetSlot = composer.rememberedValue();
            if (exitOffsetSlot == empty) {
                exitOffsetSlot = new MapCallbackSwitch(16);
                composer.updateRememberedValue(exitOffsetSlot);
            }
            Function1 exitOffset = (Function1) exitOffsetSlot;
            composer.endReplaceGroup();
            Object exitThreshold = ComposeBridges.intOffset(1, 1);
            SpringSpec exitSpring = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, exitThreshold);
            // The exit mirrors the enter: a slide with its own remembered offset function, plus a
            // fade out to alpha 0.
            ExitTransition slideOut = EnterExitTransitionKt.slideOutVertically(exitSpring, exitOffset);
            SpringSpec fadeOutSpring = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null);
            // AnimatedVisibility keeps the banner composed while its exit runs, so it slides and
            // fades out rather than vanishing. The content lambda is remembered under a fixed key
            // and receives the context.
            AnimatedVisibilityKt.AnimatedVisibility(alertVisible, topAligned, enterTransition,
                    slideOut.plus(EnterExitTransitionKt.fadeOut(fadeOutSpring, 0.0F)), null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1369263589, true, new DialogButtonContent(2, context), composer, 54), composer, 200064, 16);
            composer.startReplaceGroup(-468918237);
            // Checked on every recomposition of AppRoot. As the last Box child, the blocking
            // screen covers both the crossfade and the alert banner.
            if (gateStatusState.getValue() == BannerMode.BLOCKING) {
                ForceUpdateScreen(0, composer);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FlagDispatcher(changed, 15));
        }
    }

    /**
     * Full-screen blocking page. It shows the logo, a header with the server message or the gate's
     * own blocking text, a caption with the installed version, and a bottom button. The button's
     * action is built from the context and the collected store-URL state. A clickable background
     * with a remembered no-argument action takes the taps.
     */
    public static final void ForceUpdateScreen(int changed, Composer composer) {
        composer.startRestartGroup(-1833410903);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The gate is read again on each recomposition, the same as in AppRoot.
            VersionGate versionGate = AppServices.requireInstance().versionGate;
            State messageState = SnapshotStateKt.collectAsState(versionGate.message, null, composer, 0, 1);
            // Without a server text the gate's own blocking text is shown.
            State blockingTextState = SnapshotStateKt.collectAsState(versionGate.blockingTextPublic, null, composer, 0, 1);
            MutableState storeUrlState = (MutableState) SnapshotStateKt.collectAsState(versionGate.storeUrl, null, composer, 0, 1);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(907296805);
            ProvidableCompositionLocal paletteLocal = PaletteLocals.localPalette;
            Palette palette = (Palette) composer.consume(paletteLocal);
            composer.endReplaceGroup();
            long backgroundColor = palette.background;
            Shape rectangleShape = ComposerGroups.RectangleShape;
            // The background is painted here, so this screen stays opaque even over the crossfaded
            // screens.
            Modifier background = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    backgroundColor, rectangleShape);
            composer.startReplaceGroup(-378020145);
            Object consumeClickSlot = composer.rememberedValue();
            Object empty = ComposerGroups.Empty;
            if (consumeClickSlot == empty) {
                // Created once with no captured values, and used as the background's click
                // handler.
                consumeClickSlot = new DefaultValueProvider(14);
                composer.updateRememberedValue(consumeClickSlot);
            }
            Function0 consumeClick = (Function0) consumeClickSlot;
            composer.endReplaceGroup();
            // Clickable overlay keeps touches from reaching the screens below
            Modifier modifier = ComposeBridges.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(ComposeBridges.clickable(
                    background, false, null, consumeClick, 6))), Spacing.screenPadding, Spacing.sectionGap);
            float blockGap = Spacing.blockGap;
            // Children are spaced by blockGap, with start alignment.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(blockGap), ComposerGroups.AlignStart, composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeFactory = ComposerGroups.NodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, columnPolicy);
            ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, compositionLocalMap);
            Function2 setCompositeHash = ComposerGroups.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeBridges.setKeyHash(keyHash, composer, keyHash, setCompositeHash);
            }
            ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);
            CommonUi.AppLogo(null, composer, 0, 1);
            // Example: a message "please update" is shown as is. A null message falls back to the
            // current value of blockingTextPublic.
            CommonUi.ScreenHeader("G\u00fcncelleme gerekiyor", messageState.getValue() != null ? (String) messageState.getValue()
                    : (String) blockingTextState.getValue(), composer, 6, 0);
            String clientVersion = ClientConfig.appVersion;
            TextStyle captionStyle = TextStyles.labelSmall;
            composer.startReplaceGroup(907296805);
            Palette palette2 = (Palette) composer.consume(paletteLocal);
            composer.endReplaceGroup();
            // The caption joins a fixed prefix, ClientConfig.appVersion and a fixed suffix, in the
            // labelSmall style and the palette's secondary colour. palette2 repeats the same
            // composition-local read.
            ComposeBridges.textFull("Y\u00fckl\u00fc s\u00fcr\u00fcm " + clientVersion + " (7)", null, palette2.secondary, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 1572864, 65530);
            // A weighted spacer pushes the update button to the bottom of the column.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
            composer.startReplaceGroup(-1262914096);
            // The update action is rebuilt when the context instance changes or the storeUrl state
            // object is reported as changed, so it does not keep an outdated context.
            boolean updateInvalid = composer.changedInstance(context) | composer.changed(storeUrlState);
            Object updateSlot = composer.rememberedValue();
            if (updateInvalid || updateSlot == empty) {
                updateSlot = new MultiActionRunner(context, 5, storeUrlState);
                composer.updateRememberedValue(updateSlot);
            }
            Function0 onUpdate = (Function0) updateSlot;
            composer.endReplaceGroup();
            CommonUi.PrimaryButton("Google Play'de g\u00fcncelle", onUpdate, null, false, false, null, composer, 6,
                    60);
            // Closes the column node opened above. The restart lambda registered below re-runs
            // this screen with the same changed flags.
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FlagDispatcher(changed, 17));
        }
    }
}
