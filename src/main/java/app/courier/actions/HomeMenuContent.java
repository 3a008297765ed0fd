/*
 * Renders the courier home menu from state handed in at construction: each call with a Composer
 * and change flags either skips the whole body or rebuilds the menu callbacks and passes them to
 * DeliveryScreenKt.MainMenu. Callbacks are cached in the composer's remembered slots inside
 * replace groups, and each is rebuilt only when its slot is empty or a compared input changed. The
 * overlay state is shared by three ResetStateAction callbacks, alert by the logout and delete
 * callbacks, and showEnvironmentDialog by both environment callbacks. The groups must open and
 * close in the same order on every pass so each slot lines up with its callback.
 */
package app.courier.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.network.client.Environment;

import app.courier.session.CourierAuth;
import app.courier.session.DeliveryRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import support.ComposerGroups;

/**
 * Holds every input as a final field so invoke can read it on each pass; between passes only the
 * State and MutableState fields can change what the menu shows, since the booleans and references
 * are fixed per instance.
 */
public final class HomeMenuContent implements Function2 {
    public final boolean isOnShift;
    public final CoroutineScope scope;
    public final DeliveryRepository store;
    public final CourierAuth auth;
    public final boolean selfAssign;
    public final boolean shiftActive;
    public final State pendingActions;
    public final MutableState overlay;
    public final MutableState alert;
    public final MutableState showLogoutConfirm;
    public final MutableState showDeleteConfirm;
    public final MutableState environment;
    public final MutableState environmentUnlocked;
    public final MutableState showEnvironmentDialog;
    public final Function0 onStartShift;
    public final Function0 onOpenHistory;
    public final Function0 onOpenPermissions;

    /**
     * Stores each argument as given, with no checks or copies.
     */
    public HomeMenuContent(boolean isOnShift, CoroutineScope scope, DeliveryRepository store, CourierAuth auth, boolean selfAssign, boolean shiftActive, State pendingActions, MutableState overlay, MutableState alert, MutableState showLogoutConfirm, MutableState showDeleteConfirm, MutableState environment, MutableState environmentUnlocked, MutableState showEnvironmentDialog, Function0 onStartShift, Function0 onOpenHistory, Function0 onOpenPermissions) {
        this.isOnShift = isOnShift;
        this.scope = scope;
        this.store = store;
        this.auth = auth;
        this.selfAssign = selfAssign;
        this.shiftActive = shiftActive;
        this.pendingActions = pendingActions;
        this.overlay = overlay;
        this.alert = alert;
        this.showLogoutConfirm = showLogoutConfirm;
        this.showDeleteConfirm = showDeleteConfirm;
        this.environment = environment;
        this.environmentUnlocked = environmentUnlocked;
        this.showEnvironmentDialog = showEnvironmentDialog;
        this.onStartShift = onStartShift;
        this.onOpenHistory = onOpenHistory;
        this.onOpenPermissions = onOpenPermissions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a Number, or the casts throw. For example,
        // changedArg 6 gives 6 & 3 = 2, which allows a skip, while 7 gives 3 and always runs the
        // body.
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg equal 2 and composer.getSkipping() returns true, the body is
        // skipped and none of the actions below are rebuilt.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            // Skipping leaves the content from the last pass in place; the method still returns
            // Unit.
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-866691392);
            Object remembered = composer.rememberedValue();
            // The empty marker means nothing has been stored in this slot yet, which is the case
            // on the first pass.
            Object empty = Composer.Companion.getEmpty();
            MutableState overlay = this.overlay;
            // This action is built only when the stored slot equals the empty marker. overlay
            // is not compared, so the first ResetStateAction is kept on later passes.
            if (remembered == empty) {
                remembered = new ResetStateAction(overlay, 16);
                composer.updateRememberedValue(remembered);
            }

            Function0 onShiftSummary = (Function0) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-866689376);
            CoroutineScope scope = this.scope;
            // The checks are joined with |= rather than ||, so every changed call runs even after
            // one reports true; each call reads its own slot, so leaving one out would shift the
            // slots that follow.
            boolean invalid = composer.changedInstance(scope);
            DeliveryRepository store = this.store;
            invalid |= composer.changedInstance(store);
            CourierAuth auth = this.auth;
            invalid |= composer.changedInstance(auth);
            boolean selfAssign = this.selfAssign;
            invalid |= composer.changed(selfAssign);
            remembered = composer.rememberedValue();
            // The action is rebuilt when scope, store, auth or selfAssign reports a change, so
            // it never keeps stale captured values. This kind-0 action launches
            // RefreshSessionAction.
            if (invalid || remembered == empty) {
                remembered = new DeleteAccountAction(scope, store, auth, selfAssign);
                composer.updateRememberedValue(remembered);
            }

            Function0 onRefresh = (Function0) remembered;
            // The value returned here is handled like rememberedValue: only the empty marker leads
            // to a new action, so no input is compared for this callback.
            Object next = ComposerGroups.switchGroup(composer, false, -866687327);
            if (next == empty) {
                next = new ResetStateAction(overlay, 17);
                composer.updateRememberedValue(next);
            }

            Function0 onEndShift = (Function0) next;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-866685162);
            boolean shiftActive = this.shiftActive;
            boolean shiftActiveChanged = composer.changed(shiftActive);
            next = composer.rememberedValue();
            MutableState alert = this.alert;
            MutableState showLogoutConfirm = this.showLogoutConfirm;
            // Only shiftActive is compared here. alert and showLogoutConfirm are captured when the action is
            // first built.
            if (shiftActiveChanged || next == empty) {
                next = new ClockOutWarning(shiftActive, alert, showLogoutConfirm);
                composer.updateRememberedValue(next);
            }

            Function0 onLogout = (Function0) next;
            next = ComposerGroups.switchGroup(composer, false, -866678595);
            if (next == empty) {
                next = new ResetStateAction(overlay, 18);
                composer.updateRememberedValue(next);
            }

            Function0 onPrivacyNotice = (Function0) next;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-866675953);
            // shiftActive is compared again because this group keeps its own slot for it; the
            // result from the earlier group is not reused.
            shiftActiveChanged = composer.changed(shiftActive);
            State pendingActions = this.pendingActions;
            shiftActiveChanged |= composer.changed(pendingActions);
            next = composer.rememberedValue();
            // shiftActive is passed as the open-shift flag, pendingActions as the pending list and
            // showDeleteConfirm as the state to confirm. The action is rebuilt when shiftActive or pendingActions
            // changes.
            if (shiftActiveChanged || next == empty) {
                // This DeleteAccountAction takes a different argument list from the one built for
                // onRefresh.
                next = new DeleteAccountAction(shiftActive, alert, pendingActions, this.showDeleteConfirm);
                composer.updateRememberedValue(next);
            }

            Function0 onDeleteAccount = (Function0) next;
            composer.endReplaceGroup();
            // The environment and unlock values are read directly on every pass and passed on as
            // plain values, not cached, so MainMenu always receives the current ones.
            Environment environment = (Environment) this.environment.getValue();
            State unlockedState = this.environmentUnlocked;
            // environmentUnlocked must hold a non-null Boolean, because a null fails on unboxing.
            boolean unlocked = ((Boolean) unlockedState.getValue()).booleanValue();
            composer.startReplaceGroup(-866654401);
            remembered = composer.rememberedValue();
            MutableState showEnvironmentDialog = this.showEnvironmentDialog;
            if (remembered == empty) {
                remembered = new ResetStateAction(showEnvironmentDialog, 19);
                composer.updateRememberedValue(remembered);
            }

            Function0 onOpenEnvironment = (Function0) remembered;
            // Like the environment opener above, this runner is built once and then reused.
            remembered = ComposerGroups.switchGroup(composer, false, -866651951);
            if (remembered == empty) {
                // The runner captures the state holders themselves rather than their current
                // values.
                remembered = new MultiActionRunner(unlockedState, 1, showEnvironmentDialog);
                composer.updateRememberedValue(remembered);
            }

            Function0 onUnlockEnvironment = (Function0) remembered;
            composer.endReplaceGroup();
            // Arguments are positional and must follow MainMenu's parameter order: onEndShift goes
            // third, while onShiftSummary, onRefresh and onPrivacyNotice come last, just before
            // the composer.
            DeliveryScreenKt.MainMenu(this.isOnShift, this.onStartShift, onEndShift, this.onOpenHistory, this.onOpenPermissions, onLogout, onDeleteAccount, environment, unlocked, onOpenEnvironment, onUnlockEnvironment, onShiftSummary, onRefresh, onPrivacyNotice, composer, 0, 0);
        }

        // Both branches end here with Unit, because Function2 requires an Object result.
        return Unit.INSTANCE;
    }
}
