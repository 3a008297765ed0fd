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

public final class ShiftScreenContent implements Function2 {
    public final boolean visible;
    public final CoroutineScope scope;
    public final DeliveryRepository store;
    public final CourierAuth services;
    public final boolean hasShift;
    public final boolean canEnd;
    public final State shiftState;
    public final MutableState pendingState;
    public final MutableState alertState;
    public final MutableState confirmState;
    public final MutableState onSignOut;
    public final MutableState scanState;
    public final MutableState locationState;
    public final MutableState mapState;
    public final Function0 onStartShift;
    public final Function0 onOpenHistory;
    public final Function0 onOpenPermissions;

    public ShiftScreenContent(boolean visible, CoroutineScope scope, DeliveryRepository store, CourierAuth services, boolean hasShift, boolean canEnd, State shiftState, MutableState pendingState, MutableState alertState, MutableState confirmState, MutableState onSignOut, MutableState scanState, MutableState locationState, MutableState mapState, Function0 onStartShift, Function0 onOpenHistory, Function0 onOpenPermissions) {
        this.visible = visible;
        this.scope = scope;
        this.store = store;
        this.services = services;
        this.hasShift = hasShift;
        this.canEnd = canEnd;
        this.shiftState = shiftState;
        this.pendingState = pendingState;
        this.alertState = alertState;
        this.confirmState = confirmState;
        this.onSignOut = onSignOut;
        this.scanState = scanState;
        this.locationState = locationState;
        this.mapState = mapState;
        this.onStartShift = onStartShift;
        this.onOpenHistory = onOpenHistory;
        this.onOpenPermissions = onOpenPermissions;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer_ = (Composer) composer;
        // When the low two bits of changed equal 2 and composer_.getSkipping() returns true, the body is
        // skipped and none of the actions below are rebuilt.
        if ((((Number) changed).intValue() & 3) == 2 && composer_.getSkipping()) {
            composer_.skipToGroupEnd();
        } else {
            composer_.startReplaceGroup(-866691392);
            Object remembered = composer_.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState pending = this.pendingState;
            // This action is built only when the stored slot equals the empty marker. pendingState
            // is not compared, so the first ResetStateAction is kept on later passes.
            if (remembered == empty) {
                remembered = new ResetStateAction(pending, 16);
                composer_.updateRememberedValue(remembered);
            }

            Function0 onPendingFirst = (Function0) remembered;
            composer_.endReplaceGroup();
            composer_.startReplaceGroup(-866689376);
            CoroutineScope scope = this.scope;
            boolean invalid = composer_.changedInstance(scope);
            DeliveryRepository store = this.store;
            invalid |= composer_.changedInstance(store);
            CourierAuth services = this.services;
            invalid |= composer_.changedInstance(services);
            boolean hasShift = this.hasShift;
            invalid |= composer_.changed(hasShift);
            remembered = composer_.rememberedValue();
            // The action is rebuilt when scope, store, services or hasShift reports a change, so
            // it never keeps stale captured values. This kind-0 action launches
            // RefreshSessionAction.
            if (invalid || remembered == empty) {
                remembered = new DeleteAccountAction(scope, store, services, hasShift);
                composer_.updateRememberedValue(remembered);
            }

            Function0 onRefresh = (Function0) remembered;
            Object next = ComposerGroups.switchGroup(composer_, false, -866687327);
            if (next == empty) {
                next = new ResetStateAction(pending, 17);
                composer_.updateRememberedValue(next);
            }

            Function0 onPendingSecond = (Function0) next;
            composer_.endReplaceGroup();
            composer_.startReplaceGroup(-866685162);
            boolean canEnd = this.canEnd;
            boolean endChanged = composer_.changed(canEnd);
            next = composer_.rememberedValue();
            MutableState alert = this.alertState;
            MutableState confirm = this.confirmState;
            // Only canEnd is compared here. alert and confirm are captured when the action is
            // first built.
            if (endChanged || next == empty) {
                next = new ClockOutWarning(canEnd, alert, confirm);
                composer_.updateRememberedValue(next);
            }

            Function0 onSignOutTap = (Function0) next;
            next = ComposerGroups.switchGroup(composer_, false, -866678595);
            if (next == empty) {
                next = new ResetStateAction(pending, 18);
                composer_.updateRememberedValue(next);
            }

            Function0 onPendingThird = (Function0) next;
            composer_.endReplaceGroup();
            composer_.startReplaceGroup(-866675953);
            endChanged = composer_.changed(canEnd);
            State shift = this.shiftState;
            endChanged |= composer_.changed(shift);
            next = composer_.rememberedValue();
            // canEnd is passed as the open-shift flag, shiftState as the pending list and
            // onSignOut as the state to confirm. The action is rebuilt when canEnd or shiftState
            // changes.
            if (endChanged || next == empty) {
                next = new DeleteAccountAction(canEnd, alert, shift, this.onSignOut);
                composer_.updateRememberedValue(next);
            }

            Function0 onDeleteAccount = (Function0) next;
            composer_.endReplaceGroup();
            Environment environment = (Environment) this.scanState.getValue();
            State location = this.locationState;
            // locationState must hold a non-null Boolean, because a null fails on unboxing.
            boolean locationOn = ((Boolean) location.getValue()).booleanValue();
            composer_.startReplaceGroup(-866654401);
            remembered = composer_.rememberedValue();
            MutableState map = this.mapState;
            if (remembered == empty) {
                remembered = new ResetStateAction(map, 19);
                composer_.updateRememberedValue(remembered);
            }

            Function0 onMapReset = (Function0) remembered;
            // Like the map reset above, this runner is built once and then reused.
            remembered = ComposerGroups.switchGroup(composer_, false, -866651951);
            if (remembered == empty) {
                remembered = new MultiActionRunner(location, 1, map);
                composer_.updateRememberedValue(remembered);
            }

            Function0 onMapAction = (Function0) remembered;
            composer_.endReplaceGroup();
            DeliveryScreenKt.MainMenu(this.visible, this.onStartShift, onPendingSecond, this.onOpenHistory, this.onOpenPermissions, onSignOutTap, onDeleteAccount, environment, locationOn, onMapReset, onMapAction, onPendingFirst, onRefresh, onPendingThird, composer_, 0, 0);
        }

        return Unit.INSTANCE;
    }
}
