/*
 * Two actions share one class, chosen by the constructor used. Kind 0 launches a session refresh
 * in the given scope. Kind 1 guards account deletion: it refuses with an alert while a shift is
 * open or actions are still waiting to be sent, and opens the delete confirmation otherwise. The
 * untyped fields hold different types per kind and are cast back in invoke.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.courier.session.CourierAuth;
import app.courier.session.DeliveryRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.courier2.ErrorState;

public final class DeleteAccountAction implements Function0 {
    public final int kind;
    public final Object scope;
    public final Object store;
    public final Object state;
    /**
     * For kind 0 this holds the includePool flag passed to RefreshSessionAction, not a shift
     * state.
     */
    public final boolean isShiftActive;

    public DeleteAccountAction(CoroutineScope scope, DeliveryRepository store, CourierAuth auth, boolean includePool) {
        this.kind = 0;
        this.scope = scope;
        this.store = store;
        this.state = auth;
        this.isShiftActive = includePool;
    }

    public DeleteAccountAction(boolean isShiftActive, MutableState alert, State pendingActions, MutableState showDeleteConfirm) {
        this.kind = 1;
        this.isShiftActive = isShiftActive;
        this.scope = alert;
        this.store = pendingActions;
        this.state = showDeleteConfirm;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RefreshSessionAction refresh = new RefreshSessionAction((DeliveryRepository) this.store, (CourierAuth) this.state, this.isShiftActive);
                // Fire-and-forget launch: invoke returns Unit at once and the refresh runs in the
                // caller's scope.
                BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refresh);
                return Unit.INSTANCE;
            default:
                boolean isShiftActive = this.isShiftActive;
                MutableState alert = (MutableState) this.scope;
                // The open-shift check comes first, so an open shift with pending actions shows
                // only the shift alert.
                if (isShiftActive) {
                    alert.setValue(new ErrorState("Hesap şu an silinemez",
                            "Vardiyanız açık. Hesabınızı silmeden önce vardiyanızı kapatın; kapatamıyorsanız yöneticinize başvurun.",
                            false));
                } else if (!((List) ((State) this.store).getValue()).isEmpty()) {
                    alert.setValue(new ErrorState("Hesap şu an silinemez",
                            "Gönderilmeyi bekleyen işlemler var. Gönderilince tekrar deneyin.",
                            false));
                } else {
                    Boolean yes = Boolean.TRUE;
                    ((MutableState) this.state).setValue(yes);
                }
                return Unit.INSTANCE;
        }
    }
}
