/*
 * Builds a phone-and-SMS login screen in Jetpack Compose, plus a dialog for choosing which server
 * environment to use. LoginContent owns all screen state in remembered or saveable slots: phone,
 * code, sent flag, loading, error, resend seconds and request count, environment, sheet flag and
 * tap counter. On each pass it derives canSend and canLogin from that state and hands the states
 * to callback objects. It either shows EnvironmentDialog and returns early, or lays out the form.
 * requestCode and verifyCode guard their inputs and then launch request tasks in a given coroutine
 * scope. The initial environment is read from SharedPreferences only when its slot is first
 * created.
 */
package app.login;

import android.content.SharedPreferences;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;

import app.courier.actions.DefaultValueProvider;
import app.courier.actions.FlagDispatcher;
import app.courier.actions.ResetStateAction;
import app.courier.actions.ResultCallbackHandler;
import app.courier.session.AppServices;
import app.courier.session.SessionManager;
import app.courier2.Palette;
import app.courier2.PaletteLocals;
import app.courier2.Spacing;
import app.courier2.TextStyles;
import app.network.client.Environment;
import app.network.client.EnvironmentResolver;
import app.network.client.TapCounter;
import app.ui.ComposeBridges;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import support.ComposerGroups;

import ui.ActionLambda;
import ui.ActionLambdaWithState;
import ui.EnvironmentLambda;
import ui.InputLambda;
import ui.ScreenLambda;
import ui.SheetContentLambda;
import ui.SmsConsent;

/**
 * Groups the login screen's static composables with the helpers that launch code requests and code
 * verification.
 */
public abstract class LoginScreen {

    /**
     * Shows a dialog through CommonUi.AppDialog whose body is a SheetContentLambda built from the
     * palette, the message text, the selected environment and onSelect. changed carries the
     * caller's per-argument change info in three-bit slots. Bit 8 of defaults means message was
     * left out, so the built-in explanatory text is used. The body is skipped when every argument
     * is reported unchanged and the composer allows skipping.
     */
    public static final void EnvironmentDialog(Environment selected, Function1 onSelect, Function0 onDismiss, String message,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1076774828);
        int dirty;
        // Each argument owns a three-bit slot in changed and dirty: selected uses bits 1–3,
        // onSelect bits 4–6, onDismiss bits 7–9 and message bits 10–12. A zero slot means the
        // caller does not know, so the composer is asked; 4 marks the value as different and 2 as
        // the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // When the caller left out message, its slot is filled with 0xc00 so that it counts as
        // unchanged and is never compared.
        int useDefaultMessage = defaults & 8;
        String text;
        if (useDefaultMessage != 0) {
            dirty |= 0xc00;
            text = message;
        } else if ((changed & 0xc00) == 0) {
            text = message;
            dirty |= composer.changed(message) ? 2048 : 1024;
        } else {
            text = message;
        }
        // 0x493 picks bit 0 plus the "same" bit of all four slots. Example: all unchanged with
        // changed 0 gives dirty 2|16|128|1024 = 1170, so the body is skipped. If selected differs,
        // dirty is 4|16|128|1024 = 1172, and 1172 & 0x493 = 1168, so the body runs.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The default text is filled in only on a pass that runs the body.
            if (useDefaultMessage != 0) {
                text = "Uygulamanın bağlanacağı sunucu. Test, ev Wi-Fi'ındaki Mac'te çalışan sunucudur. Her ortamın oturumu ayrı saklanır; geçişte bekleyen konum ve işlem kuyrukları temizlenir.";
            }
            // The palette is read from the PaletteLocals composition local inside its own replace
            // group, using the same key LoginContent uses for its palette read.
            composer.startReplaceGroup(907296805);
            Palette colors = (Palette) composer.consume(PaletteLocals.localPalette);
            // The dismiss-request callback is built once and stored, so every pass hands AppDialog the
            // same instance.
            Object dismissRequestInit = ComposerGroups.switchGroup(composer, false, 559704901);
            if (dismissRequestInit == ComposerGroups.Empty) {
                dismissRequestInit = new DefaultValueProvider(14);
                composer.updateRememberedValue(dismissRequestInit);
            }
            Function0 onDismissRequest = (Function0) dismissRequestInit;
            composer.endReplaceGroup();
            // Shifting dirty by 9 moves onDismiss's slot (0x180) to 0x30000, inside the 0x70000
            // slot of AppDialog's sixth argument, which is where onDismiss goes. The other bits in
            // 0xd86db6 are fixed.
            CommonUi.AppDialog("Sunucu ortamı", null, false, true, onDismissRequest, onDismiss, "Tamam",
                    (Function3) ComposableLambdaKt.rememberComposableLambda(475882151, true, new SheetContentLambda(colors, text, selected, onSelect, 0), composer, 54), composer,
                    dirty << 9 & 0x70000 | 0xd86db6, 0);
        }
        // The restart scope gets a ScreenLambda holding the same arguments, so Compose can re-run
        // just this function when state it read changes. It is null when the group has no scope to
        // restart.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ScreenLambda(selected, onSelect, onDismiss, text, changed, defaults));
        }
    }

    /**
     * Renders the whole login flow and owns its state. Each pass reads or creates the remembered
     * slots, derives canSend and canLogin, and starts the countdown effect and the SMS listener.
     * It then either shows EnvironmentDialog and returns, or lays out the logo row, header, phone
     * or code fields, error text and primary button. It has no parameters, so changed is zero
     * unless the caller forces a run.
     */
    public static final void LoginContent(int changed, Composer composer) {
        composer.startRestartGroup(459460376);
        // With no parameters, a zero changed and a skipping composer leave nothing from outside
        // that needs a redraw. State reads re-run this function through its restart scope instead.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The session manager is looked up on every pass. The callbacks below are rebuilt when
            // changedInstance sees a different object.
            SessionManager sessionManager = AppServices.requireInstance();
            // This slot is read without its own replace group. The holder keeps one coroutine
            // scope across recompositions, and that scope is passed to every request, resend and
            // verification callback built here.
            Object scopeInit = composer.rememberedValue();
            Object empty = ComposerGroups.Empty;
            if (scopeInit == empty) {
                CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(compositionScope);
                composer.updateRememberedValue(scopeHolder);
                scopeInit = scopeHolder;
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeInit).getCoroutineScope();
            // Haptic feedback comes from the composition local and is captured by the logo click
            // callback.
            HapticFeedback hapticFeedback = (HapticFeedback) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // Phone, code and the sent flag each get an empty inputs array, so their key never
            // changes, and a remembered factory (DefaultValueProvider with 1, 2 and 3) that builds
            // the first value. They go through ComposeBridges.rememberSaveable, unlike the plain
            // remembered states that follow.
            Object[] phoneInputs = new Object[0];
            composer.startReplaceGroup(899759021);
            Object phoneInit = composer.rememberedValue();
            if (phoneInit == empty) {
                phoneInit = new DefaultValueProvider(1);
                composer.updateRememberedValue(phoneInit);
            }
            Function0 phoneFactory = (Function0) phoneInit;
            composer.endReplaceGroup();
            MutableState phoneState = (MutableState) ComposeBridges.rememberSaveable(phoneInputs, phoneFactory, composer, 0);
            Object[] codeInputs = new Object[0];
            composer.startReplaceGroup(899760813);
            Object codeInit = composer.rememberedValue();
            if (codeInit == empty) {
                codeInit = new DefaultValueProvider(2);
                composer.updateRememberedValue(codeInit);
            }
            Function0 codeFactory = (Function0) codeInit;
            composer.endReplaceGroup();
            MutableState codeState = (MutableState) ComposeBridges.rememberSaveable(codeInputs, codeFactory, composer, 0);
            Object[] sentInputs = new Object[0];
            composer.startReplaceGroup(899762800);
            Object sentInit = composer.rememberedValue();
            if (sentInit == empty) {
                sentInit = new DefaultValueProvider(3);
                composer.updateRememberedValue(sentInit);
            }
            Function0 sentFactory = (Function0) sentInit;
            composer.endReplaceGroup();
            MutableState sentState = (MutableState) ComposeBridges.rememberSaveable(sentInputs, sentFactory, composer, 0);
            // Loading, error, resend seconds, resend count, environment, sheet flag and tap
            // counter all live inside this replace group, which closes after the tap counter.
            // ComposerGroups.switchGroup is called with a distinct key before each one after the
            // first.
            composer.startReplaceGroup(899764217);
            Object loadingInit = composer.rememberedValue();
            SnapshotMutationPolicy policy = ComposerGroups.StructuralPolicy;
            if (loadingInit == empty) {
                // Loading starts false and is read by canSend, canLogin, verifyCode and the resend
                // button's enable rule.
                loadingInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(loadingInit);
            }
            MutableState loadingState = (MutableState) loadingInit;
            Object errorInit = ComposerGroups.switchGroup(composer, false, 899766113);
            if (errorInit == empty) {
                // A null error means no error text is shown. Any non-null string is drawn in red
                // below the fields.
                errorInit = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(errorInit);
            }
            MutableState errorState = (MutableState) errorInit;
            Object secondsInit = ComposerGroups.switchGroup(composer, false, 899768120);
            if (secondsInit == empty) {
                // Seconds left before a resend is allowed. At 0 the resend button can be enabled
                // and shows the plain label.
                secondsInit = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(secondsInit);
            }
            MutableIntState resendSecondsState = (MutableIntState) secondsInit;
            Object requestsInit = ComposerGroups.switchGroup(composer, false, 899769976);
            if (requestsInit == empty) {
                // Counts resend requests. Its value keys the countdown effect below.
                requestsInit = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(requestsInit);
            }
            MutableIntState resendRequestsState = (MutableIntState) requestsInit;
            Object environmentInit = ComposerGroups.switchGroup(composer, false, 899771823);
            if (environmentInit == empty) {
                SharedPreferences prefs = AppPreferences.prefs;
                // The screen cannot start before AppPreferences.prefs is set. Intrinsics.throwUninitializedPropertyAccessException is called, and
                // if it returns, throw null raises a NullPointerException.
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The key "kurye.environment" is read with a null default, so on a first launch
                // null is passed into EnvironmentResolver.findEnvironment.
                String storedName = prefs.getString("kurye.environment", null);
                Environment storedEnvironment = EnvironmentResolver.findEnvironment(storedName);
                // Anything other than production needs to be selectable and the selector unlocked.
                Environment initialEnvironment;
                // A null result from EnvironmentResolver.findEnvironment, or a name missing from EnvironmentResolver.selectableEnvironments(), falls back to
                // production. A listed non-production name with the unlock flag false also ends as
                // production.
                if (storedEnvironment == null) {
                    initialEnvironment = Environment.PRODUCTION;
                } else if (!EnvironmentResolver.selectableEnvironments().contains(storedEnvironment)) {
                    initialEnvironment = Environment.PRODUCTION;
                } else {
                    // Example: a stored production name ends as production without reading the
                    // unlock flag. A stored selectable non-production name ends as itself only
                    // when "kurye.environmentSelectorUnlocked" is true.
                    initialEnvironment = Environment.PRODUCTION;
                    if (storedEnvironment != initialEnvironment) {
                        SharedPreferences unlockPrefs = AppPreferences.prefs;
                        if (unlockPrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        if (unlockPrefs.getBoolean("kurye.environmentSelectorUnlocked", false)) {
                            initialEnvironment = storedEnvironment;
                        }
                    } else {
                        initialEnvironment = storedEnvironment;
                    }
                }
                // This is computed only when the slot is empty, so later preference writes do not
                // change it while the remembered value lasts. The same state object is later
                // handed to EnvironmentLambda.
                MutableState createdState = SnapshotStateKt.mutableStateOf(initialEnvironment, policy);
                composer.updateRememberedValue(createdState);
                environmentInit = createdState;
            }
            State environmentState = (MutableState) environmentInit;
            Object sheetInit = ComposerGroups.switchGroup(composer, false, 899774329);
            if (sheetInit == empty) {
                // The sheet flag starts false. Setting it true swaps the login form for
                // EnvironmentDialog.
                sheetInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(sheetInit);
            }
            MutableState environmentSheetOpen = (MutableState) sheetInit;
            Object tapCounterInit = ComposerGroups.switchGroup(composer, false, 899776054);
            if (tapCounterInit == empty) {
                // One TapCounter is kept while this screen stays in composition, and it is
                // captured by the logo click callback.
                tapCounterInit = new TapCounter();
                composer.updateRememberedValue(tapCounterInit);
            }
            TapCounter tapCounter = (TapCounter) tapCounterInit;
            composer.endReplaceGroup();
            // phoneState holds the text as typed. phoneDigits is PhoneFormatter.normalize's
            // result, and it is what the callbacks and change checks below capture, while the
            // header shows the raw text.
            String phoneDigits = PhoneFormatter.normalize((String) phoneState.getValue());
            // The digits from PhoneFormatter.normalize must number exactly 10, which matches the "5XX XXX XX XX"
            // placeholder with "+90" shown separately. They must also pass the "5" check, and no
            // request may be loading.
            boolean canSend = phoneDigits.length() == 10 && StringsKt.startsWith(phoneDigits, "5", false)
                    && !(Boolean) loadingState.getValue();
            // Example: "123" gives false and "1234" gives true while nothing is loading. There is
            // no upper bound, and the threshold of 4 matches verifyCode's own check.
            boolean canLogin = ((String) codeState.getValue()).length() >= 4
                    && !(Boolean) loadingState.getValue();
            // The countdown goes to LaunchedEffect with resendRequests's value as its key. Each new
            // request count gives it a new key.
            Integer resendKey = resendRequestsState.getIntValue();
            composer.startReplaceGroup(899783681);
            Object countdownInit = composer.rememberedValue();
            if (countdownInit == empty) {
                // ResendCountdown is built once from the request-count and seconds states, so the
                // effect receives the same object on every pass.
                countdownInit = new ResendCountdown(resendRequestsState, resendSecondsState);
                composer.updateRememberedValue(countdownInit);
            }
            Function2 countdown = (Function2) countdownInit;
            composer.endReplaceGroup();
            // LaunchedEffect cancels its running block and starts this one again whenever
            // resendKey differs from the previous pass. It also runs on the first composition,
            // with key 0.
            EffectsKt.LaunchedEffect(resendKey, countdown, composer, 0);
            boolean codeSent = (Boolean) sentState.getValue();
            composer.startReplaceGroup(899821855);
            // phoneDigits is compared by equality, so a different number yields a new callback
            // holding the new digits. loadingState and errorState are remembered once and need no
            // check.
            boolean smsChanged = composer.changed(codeState) | composer.changedInstance(scope) | composer.changedInstance(sessionManager)
                    | composer.changed(phoneDigits);
            Object smsInit = composer.rememberedValue();
            if (smsChanged || smsInit == empty) {
                smsInit = new InputLambda(codeState, scope, loadingState, sessionManager, phoneDigits,
                        errorState, 1);
                composer.updateRememberedValue(smsInit);
            }
            Function1 onSmsCode = (Function1) smsInit;
            composer.endReplaceGroup();
            // SmsConsent.SmsCodeListener gets whether a code was sent and the InputLambda built
            // with 1.
            SmsConsent.SmsCodeListener(codeSent, onSmsCode, composer, 0);
            composer.startReplaceGroup(899824524);
            // While the environment picker is open it replaces the login form.
            if ((Boolean) environmentSheetOpen.getValue()) {
                Environment selectedEnvironment = (Environment) environmentState.getValue();
                composer.startReplaceGroup(899826915);
                // The selection callback is rebuilt only when sessionManager is a different
                // instance. environmentState is remembered once and is passed in unchanged.
                boolean repositoryChanged = composer.changedInstance(sessionManager);
                Object selectInit = composer.rememberedValue();
                if (repositoryChanged || selectInit == empty) {
                    selectInit = new EnvironmentLambda(sessionManager, 0, environmentState);
                    composer.updateRememberedValue(selectInit);
                }
                Function1 onEnvironmentSelected = (Function1) selectInit;
                Object closeInit = ComposerGroups.switchGroup(composer, false, 899830733);
                if (closeInit == empty) {
                    // The close callback wraps environmentSheetOpen and is remembered once. The
                    // badge below builds another ResetStateAction on the same state, with 24.
                    closeInit = new ResetStateAction(environmentSheetOpen, 23);
                    composer.updateRememberedValue(closeInit);
                }
                Function0 onDialogDismiss = (Function0) closeInit;
                composer.endReplaceGroup();
                // changed 384 is 3 shifted into onDismiss's slot, which marks that argument as
                // static, so EnvironmentDialog does not compare it. defaults 8 makes the dialog
                // use its own message text.
                EnvironmentDialog(selectedEnvironment, onEnvironmentSelected, onDialogDismiss, null, composer, 384, 8);
                // This branch closes its replace group and the restart group itself before
                // returning, so the layout groups below are never opened while the dialog is
                // showing. Leaving these closes out would unbalance the composer's groups. Its
                // restart scope uses FlagDispatcher with 10, not 11.
                composer.endReplaceGroup();
                ScopeUpdateScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new FlagDispatcher(changed, 10));
                }
                return;
            }
            // Closes the dialog-branch group when the sheet is closed, before layout begins.
            composer.endReplaceGroup();
            // Same palette read and group key as in EnvironmentDialog.
            composer.startReplaceGroup(907296805);
            Palette colors = (Palette) composer.consume(PaletteLocals.localPalette);
            composer.endReplaceGroup();
            Modifier modifier = Modifier.Companion;
            long background = colors.background;
            Shape shape = ComposerGroups.RectangleShape;
            // The background is applied before the status bar, navigation bar and keyboard
            // paddings. The colour therefore fills the whole screen, while content is kept inside
            // the bars and above the keyboard.
            Modifier rootModifier = WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(ComposeBridges.background(
                    SizeKt.fillMaxSize(Modifier.Companion, 1.0F), background, shape))));
            Arrangement.Vertical rootArrangement = ComposerGroups.Top;
            Alignment.Horizontal horizontalAlignment = ComposerGroups.AlignStart;
            // Root column: arranged from the top and aligned to the start, holding the scrolling
            // content and then the primary button.
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(rootArrangement, horizontalAlignment, composer, 0);
            int rootHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 nodeFactory = ComposerGroups.NodeConstructor;
            // Each layout node follows the same steps. Open a reusable node, create it when
            // inserting or reuse the existing one, then set the measure policy, the composition
            // locals, the key hash and the materialized modifier. The key hash is set only on
            // insert or when the stored hash differs. Every node opened here needs a matching
            // endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposerGroups.SetMeasurePolicy;
            ComposeBridges.updaterSet(composer, setMeasurePolicy, rootPolicy);
            Function2 setLocals = ComposerGroups.SetResolvedCompositionLocals;
            ComposeBridges.updaterSet(composer, setLocals, rootLocals);
            Function2 setHash = ComposerGroups.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                ComposeBridges.setKeyHash(rootHash, composer, rootHash, setHash);
            }
            Function2 setModifier = ComposerGroups.SetModifier;
            ComposeBridges.updaterSet(composer, setModifier, rootMaterialized);
            // weight(1, fill true) gives the scrolling column the height left after the primary
            // button, which keeps the button at the bottom. The scroll state is remembered,
            // starting at 0.
            Modifier scrollModifier = ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            float horizontalPadding = Spacing.screenPadding;
            // Mask 2 marks the second argument as defaulted, so only horizontal padding is set
            // here.
            Modifier paddedModifier = ComposeBridges.padding(scrollModifier, horizontalPadding, 0.0F, 2);
            float spacing = Spacing.sectionGap;
            // Mask 13 (bits 0, 2 and 3) defaults start, end and bottom, leaving only a top padding
            // of sectionGap.
            Modifier contentModifier = ComposeBridges.padding(paddedModifier, 0.0F, spacing, 0.0F, 0.0F, 13);
            // Children of the content column are spaced apart by sectionGap.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.sectionGap), horizontalAlignment, composer, 6);
            int contentHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, contentPolicy);
            ComposeBridges.updaterSet(composer, setLocals, contentLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                ComposeBridges.setKeyHash(contentHash, composer, contentHash, setHash);
            }
            ComposeBridges.updaterSet(composer, setModifier, contentMaterialized);
            // The header column holds the logo row and the screen header, spaced by headerBottom,
            // with the plain modifier.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(Spacing.headerBottom), horizontalAlignment, composer, 6);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, headerPolicy);
            ComposeBridges.updaterSet(composer, setLocals, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                ComposeBridges.setKeyHash(headerHash, composer, headerHash, setHash);
            }
            ComposeBridges.updaterSet(composer, setModifier, headerMaterialized);
            Arrangement.Horizontal rowArrangement = ComposerGroups.Start;
            Alignment.Vertical verticalAlignment = ComposerGroups.CenterVertically;
            // The logo row spans the full width, with items arranged from the start and centred
            // vertically.
            MeasurePolicy logoRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 0);
            int logoRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap logoRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Modifier logoRowMaterialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(composer, setMeasurePolicy, logoRowPolicy);
            ComposeBridges.updaterSet(composer, setLocals, logoRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), logoRowHash)) {
                ComposeBridges.setKeyHash(logoRowHash, composer, logoRowHash, setHash);
            }
            ComposeBridges.updaterSet(composer, setModifier, logoRowMaterialized);
            // A remembered interaction source is handed to clickable, so the logo's clicks use one
            // source across passes.
            composer.startReplaceGroup(-1971200326);
            Object interactionInit = composer.rememberedValue();
            if (interactionInit == empty) {
                interactionInit = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionInit);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1971198119);
            // The logo callback is rebuilt only if tapCounter or hapticFeedback changes identity.
            // environmentSheetOpen is remembered once and needs no check.
            boolean logoChanged = composer.changedInstance(tapCounter) | composer.changedInstance(hapticFeedback);
            Object logoClickInit = composer.rememberedValue();
            if (logoChanged || logoClickInit == empty) {
                logoClickInit = new ActionLambda(tapCounter, hapticFeedback, environmentSheetOpen, 0);
                composer.updateRememberedValue(logoClickInit);
            }
            Function0 onLogoClick = (Function0) logoClickInit;
            composer.endReplaceGroup();
            CommonUi.AppLogo(ComposeBridges.clickable(modifier, interactionSource, null, onLogoClick),
                    composer, 0, 0);
            CommonUi.RowSpacer(RowScopeInstance.INSTANCE, composer, 6);
            Environment currentEnvironment = (Environment) environmentState.getValue();
            composer.startReplaceGroup(-1971184376);
            Object environmentClickInit = composer.rememberedValue();
            // Remembered once. It wraps environmentSheetOpen like the dialog's close callback, but
            // with 24.
            if (environmentClickInit == empty) {
                environmentClickInit = new ResetStateAction(environmentSheetOpen, 24);
                composer.updateRememberedValue(environmentClickInit);
            }
            Function0 onEnvironmentClick = (Function0) environmentClickInit;
            composer.endReplaceGroup();
            // 384 marks the click callback's slot as static. defaults 2 covers the null second
            // argument.
            CommonUi.EnvironmentBadge(currentEnvironment, null, onEnvironmentClick, composer, 384, 2);
            // Closes the logo row. The later endNode calls close the header, content and root
            // nodes in reverse order of opening.
            composer.endNode();
            // Title and subtitle follow sentState. After sending, the subtitle shows "+90 " plus
            // the phone text as typed, not the normalized digits.
            CommonUi.ScreenHeader(((Boolean) sentState.getValue()).booleanValue() ? "SMS kodu" : "Telefon numaranız",
                    ((Boolean) sentState.getValue()).booleanValue()
                    ? "+90 " + (String) phoneState.getValue() + " numarasına gönderilen kodu girin."
                    : "Panelde kayıtlı numaranızla giriş yapın.", composer, 0, 0);
            // Closes the header column.
            composer.endNode();
            // The two branches use different replace-group keys. When sentState flips, one
            // branch's groups are discarded and the other's are inserted, not reused.
            if (!(Boolean) sentState.getValue()) {
                composer.startReplaceGroup(848031022);
                String phone = (String) phoneState.getValue();
                composer.startReplaceGroup(720096984);
                // Rebuilt only when phoneState changes. The field shows and edits the raw text.
                boolean phoneChanged = composer.changed(phoneState);
                Object phoneChangeInit = composer.rememberedValue();
                if (phoneChanged || phoneChangeInit == empty) {
                    phoneChangeInit = new ResultCallbackHandler(phoneState, 1);
                    composer.updateRememberedValue(phoneChangeInit);
                }
                Function1 onPhoneChange = (Function1) phoneChangeInit;
                composer.endReplaceGroup();
                // "+90" is shown as a separate prefix. The placeholder lays out the ten digits
                // that canSend expects.
                CommonUi.InputField("Cep telefonu", phone, onPhoneChange, "5XX XXX XX XX", 4, "+90", TextStyles.numericSmall, false, true, composer,
                        102460422, 128);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(848539484);
                // The code column is spaced by sectionGap and holds the code field and the action
                // row.
                MeasurePolicy codeColumnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(spacing), horizontalAlignment, composer, 6);
                int codeColumnHash = composer.getCompoundKeyHash();
                CompositionLocalMap codeColumnLocals = composer.getCurrentCompositionLocalMap();
                Modifier codeColumnMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(composer, setMeasurePolicy, codeColumnPolicy);
                ComposeBridges.updaterSet(composer, setLocals, codeColumnLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), codeColumnHash)) {
                    ComposeBridges.setKeyHash(codeColumnHash, composer, codeColumnHash, setHash);
                }
                ComposeBridges.updaterSet(composer, setModifier, codeColumnMaterialized);
                String code = (String) codeState.getValue();
                composer.startReplaceGroup(-1584479970);
                // Same rebuild checks and captures as the SMS listener's callback, but built with
                // 0. Both hold the current phoneDigits.
                boolean codeChanged = composer.changed(codeState) | composer.changedInstance(scope) | composer.changedInstance(sessionManager)
                        | composer.changed(phoneDigits);
                Object codeChangeInit = composer.rememberedValue();
                if (codeChanged || codeChangeInit == empty) {
                    codeChangeInit = new InputLambda(codeState, scope, loadingState, sessionManager, phoneDigits,
                            errorState, 0);
                    composer.updateRememberedValue(codeChangeInit);
                }
                Function1 onCodeChange = (Function1) codeChangeInit;
                composer.endReplaceGroup();
                CommonUi.InputField("Kod", code, onCodeChange, "······", 8, null, TextStyles.numericDisplay, false, true, composer,
                        102263814, 160);
                // The action row reuses the logo row's arrangement, alignment and full-width
                // modifier.
                MeasurePolicy actionsRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 0);
                int actionsRowHash = composer.getCompoundKeyHash();
                CompositionLocalMap actionsRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier actionsRowMaterialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(composer, setMeasurePolicy, actionsRowPolicy);
                ComposeBridges.updaterSet(composer, setLocals, actionsRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionsRowHash)) {
                    ComposeBridges.setKeyHash(actionsRowHash, composer, actionsRowHash, setHash);
                }
                ComposeBridges.updaterSet(composer, setModifier, actionsRowMaterialized);
                composer.startReplaceGroup(-1971133101);
                // errorState is captured but not compared. It was created once and stored, so
                // its identity never changes.
                boolean changeNumberChanged = composer.changed(sentState) | composer.changed(codeState);
                Object changeNumberInit = composer.rememberedValue();
                if (changeNumberChanged || changeNumberInit == empty) {
                    changeNumberInit = new ActionLambda(sentState, codeState, errorState);
                    composer.updateRememberedValue(changeNumberInit);
                }
                Function0 onChangeNumber = (Function0) changeNumberInit;
                composer.endReplaceGroup();
                TextStyle linkStyle = TextStyles.labelMedium;
                CommonUi.SecondaryTextButton("Numarayı değiştir", onChangeNumber, colors.ink, null, linkStyle, false, composer, 24582, 40);
                CommonUi.RowSpacer(RowScopeInstance.INSTANCE, composer, 6);
                // Example: with 12 seconds left the label reads "Tekrar gönder (12)". At 0 it
                // changes to "Kodu tekrar gönder".
                String resendLabel = resendSecondsState.getIntValue() > 0
                        ? "Tekrar gönder (" + resendSecondsState.getIntValue() + ")"
                        : "Kodu tekrar gönder";
                composer.startReplaceGroup(-1971120317);
                // Rebuilt when canSend, sentState, scope, sessionManager, phoneDigits or codeState
                // change. The seconds, loading, error and request-count states are remembered
                // once.
                boolean resendChanged = composer.changed(canSend) | composer.changed(sentState) | composer.changedInstance(scope)
                        | composer.changedInstance(sessionManager) | composer.changed(phoneDigits) | composer.changed(codeState);
                Object resendInit = composer.rememberedValue();
                if (resendChanged || resendInit == empty) {
                    resendInit = new ActionLambdaWithState(canSend, scope, sentState, resendSecondsState, sessionManager,
                            phoneDigits, loadingState, errorState, codeState, resendRequestsState);
                    composer.updateRememberedValue(resendInit);
                }
                Function0 onResend = (Function0) resendInit;
                composer.endReplaceGroup();
                // Enabled only when 0 seconds remain and nothing is loading, whatever canSend is.
                boolean resendEnabled = resendSecondsState.getIntValue() == 0 && !(Boolean) loadingState.getValue();
                CommonUi.SecondaryTextButton(resendLabel, onResend, colors.ink, null, linkStyle, resendEnabled, composer, 24576, 8);
                // Closes the action row, then the code column.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
            String error = (String) errorState.getValue();
            composer.startReplaceGroup(720152051);
            // Shown only when error is non-null, in the palette's red, inside the scrolling column
            // below the fields.
            if (error != null) {
                TextStyle errorStyle = TextStyles.bodyLarge;
                ComposeBridges.textFull(error, null, colors.red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        errorStyle, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
            // Closes the scrolling content column. The button that follows belongs to the root
            // column.
            composer.endNode();
            // The label switches from requesting a code to logging in once sentState is true.
            String buttonLabel = ((Boolean) sentState.getValue()).booleanValue() ? "Giriş yap" : "Kod gönder";
            composer.startReplaceGroup(-142242780);
            // canSend is a plain boolean compared by value, so each change to it gives a new
            // callback that captures the new value.
            boolean actionChanged = composer.changed(sentState) | composer.changed(codeState) | composer.changedInstance(scope)
                    | composer.changedInstance(sessionManager) | composer.changed(phoneDigits) | composer.changed(canSend);
            Object actionInit = composer.rememberedValue();
            if (actionChanged || actionInit == empty) {
                actionInit = new ActionLambdaWithState(sentState, scope, codeState, loadingState, sessionManager, phoneDigits,
                        errorState, canSend, resendSecondsState, resendRequestsState);
                composer.updateRememberedValue(actionInit);
            }
            Function0 onAction = (Function0) actionInit;
            composer.endReplaceGroup();
            // The button is enabled by canLogin after a code is sent and by canSend before.
            // Example: if normalize returns "5321234567" and nothing is loading, canSend is true,
            // while "4321234567" fails the "5" check.
            CommonUi.PrimaryButton(buttonLabel, onAction, ComposeBridges.padding(modifier, horizontalPadding, Spacing.lg),
                    ((Boolean) sentState.getValue()).booleanValue() ? canLogin : canSend,
                    (Boolean) loadingState.getValue(), null, composer, 384, 32);
            // Closes the root column.
            composer.endNode();
        }
        // Registers FlagDispatcher with 11, so Compose can re-run LoginContent when state read
        // during this pass changes.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new FlagDispatcher(changed, 11));
        }
    }

    /**
     * Starts an SMS code request in scope. RequestCodeTask receives the phone, the loading, error,
     * sent, code and resendRequests states.
     */
    public static final void requestCode(MutableState sentState, CoroutineScope scope, MutableState loadingState, MutableState errorState,
            SessionManager sessionManager, String phoneDigits, MutableState codeState, boolean canSend, MutableIntState resendSeconds,
            MutableIntState resendRequests) {
        // A resend is only allowed once the code was sent and the countdown has finished.
        if (!canSend && (!(Boolean) sentState.getValue() || resendSeconds.getIntValue() != 0)) {
            // Example: canSend false, code already sent, 0 seconds left: the task launches. With
            // 12 seconds left, or with no code sent yet, it returns. When canSend is true it
            // launches whatever the countdown shows.
            return;
        }
        // resendSeconds is read only by the guard. The task receives resendRequests, the count
        // that keys LoginContent's countdown effect. It runs in the caller's scope with the
        // default start.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestCodeTask(sessionManager, phoneDigits, loadingState, errorState, sentState,
                codeState, resendRequests));
    }

    /**
     * Launches VerifyCodeTask only when code has at least 4 characters and no request is loading.
     * Shorter codes, or a request in progress, do nothing here and set no error. The code argument
     * is the value passed to the task, and codeState is handed over separately.
     */
    public static final void verifyCode(CoroutineScope scope, MutableState codeState, MutableState loadingState, SessionManager sessionManager,
            String phoneDigits, MutableState errorState, String code) {
        if (code.length() >= 4 && !(Boolean) loadingState.getValue()) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyCodeTask(sessionManager, phoneDigits, code, loadingState, errorState,
                    codeState));
        }
    }

    /**
     * Writes value into state, boxed as Boolean. The readers in this class cast the state's value
     * back to Boolean.
     */
    public static final void setBoolean(MutableState state, boolean value) {
        state.setValue(value);
    }
}
