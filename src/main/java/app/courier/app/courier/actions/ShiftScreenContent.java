package app.courier.actions;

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
    public final MutableState shiftState;
    public final MutableState pendingState;
    public final MutableState alertState;
    public final MutableState confirmState;
    public final MutableState onSignOut;
    public final MutableState scanState;
    public final MutableState locationState;
    public final MutableState mapState;

    public ShiftScreenContent(boolean visible, CoroutineScope scope, DeliveryRepository store, CourierAuth services, boolean hasShift, boolean canEnd, MutableState shiftState, MutableState pendingState, MutableState alertState, MutableState confirmState, MutableState onSignOut, MutableState scanState, MutableState locationState, MutableState mapState) {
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
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        H.q_2 composer_ = (H.q_2) composer;
        // When the low two bits of changed equal 2 and composer_.C() returns true, the body is
        // skipped and none of the actions below are rebuilt.
        if ((((Number) changed).intValue() & 3) == 2 && composer_.C()) {
            composer_.P();
        } else {
            composer_.U(-866691392);
            Object remembered = composer_.L();
            H.X_2 empty = H.m_2.a;
            MutableState pending = this.pendingState;
            // This action is built only when the stored slot equals the empty marker. pendingState
            // is not compared, so the first ResetStateAction is kept on later passes.
            if (remembered == empty) {
                remembered = new ResetStateAction(pending, 16);
                composer_.d0(remembered);
            }

            Function0 onPendingFirst = (Function0) remembered;
            composer_.q(false);
            composer_.U(-866689376);
            CoroutineScope scope = this.scope;
            boolean invalid = composer_.h(scope);
            DeliveryRepository store = this.store;
            invalid |= composer_.h(store);
            CourierAuth services = this.services;
            invalid |= composer_.h(services);
            boolean hasShift = this.hasShift;
            invalid |= composer_.g(hasShift);
            remembered = composer_.L();
            // The action is rebuilt when scope, store, services or hasShift reports a change, so
            // it never keeps stale captured values. This kind-0 action launches
            // RefreshSessionAction.
            if (invalid || remembered == empty) {
                remembered = new DeleteAccountAction(scope, store, services, hasShift);
                composer_.d0(remembered);
            }

            Function0 onRefresh = (Function0) remembered;
            Object next = ComposerGroups.switchGroup(composer_, false, -866687327);
            if (next == empty) {
                next = new ResetStateAction(pending, 17);
                composer_.d0(next);
            }

            Function0 onPendingSecond = (Function0) next;
            composer_.q(false);
            composer_.U(-866685162);
            boolean canEnd = this.canEnd;
            boolean endChanged = composer_.g(canEnd);
            next = composer_.L();
            MutableState alert = this.alertState;
            MutableState confirm = this.confirmState;
            // Only canEnd is compared here. alert and confirm are captured when the action is
            // first built.
            if (endChanged || next == empty) {
                next = new ClockOutWarning(canEnd, alert, confirm);
                composer_.d0(next);
            }

            Function0 onSignOutTap = (Function0) next;
            next = ComposerGroups.switchGroup(composer_, false, -866678595);
            if (next == empty) {
                next = new ResetStateAction(pending, 18);
                composer_.d0(next);
            }

            Function0 onPendingThird = (Function0) next;
            composer_.q(false);
            composer_.U(-866675953);
            endChanged = composer_.g(canEnd);
            MutableState shift = this.shiftState;
            endChanged |= composer_.f(shift);
            next = composer_.L();
            // canEnd is passed as the open-shift flag, shiftState as the pending list and
            // onSignOut as the state to confirm. The action is rebuilt when canEnd or shiftState
            // changes.
            if (endChanged || next == empty) {
                next = new DeleteAccountAction(canEnd, alert, shift, this.onSignOut);
                composer_.d0(next);
            }

            Function0 onDeleteAccount = (Function0) next;
            composer_.q(false);
            Environment environment = (Environment) this.scanState.getValue();
            State location = this.locationState;
            // locationState must hold a non-null Boolean, because a null fails on unboxing.
            boolean locationOn = ((Boolean) location.getValue()).booleanValue();
            composer_.U(-866654401);
            remembered = composer_.L();
            MutableState map = this.mapState;
            if (remembered == empty) {
                remembered = new ResetStateAction(map, 19);
                composer_.d0(remembered);
            }

            Function0 onMapReset = (Function0) remembered;
            // Like the map reset above, this runner is built once and then reused.
            remembered = ComposerGroups.switchGroup(composer_, false, -866651951);
            if (remembered == empty) {
                remembered = new MultiActionRunner(location, 1, map);
                composer_.d0(remembered);
            }

            Function0 onMapAction = (Function0) remembered;
            composer_.q(false);
            DeliveryScreenKt.CourierScreen(this.visible, onPendingFirst, onRefresh, onPendingSecond, onSignOutTap, onPendingThird, onDeleteAccount, environment, locationOn, onMapReset, onMapAction, composer_, 805506096, 6);
        }

        return Unit.INSTANCE;
    }
}
