/*
 * Starts one of four prepared coroutines when invoked with no arguments, the body chosen by kind.
 * The fields hold untyped objects whose meaning depends on kind, so scope, callback and action are
 * cast differently in each branch. Each branch builds a suspend block from the stored states and
 * hands it to BuildersKt.launch with the empty context and default start. It then returns Unit
 * without waiting for the coroutine.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import app.courier.flow.LoadStatusMessage;
import app.courier.flow.ReadDeliveryCode;
import app.courier.session.CourierAuth;
import app.courier.session.DeliveryRepository;
import app.courier.session.SessionManager;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchActionRunner implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * These three are typed Object because their roles swap by kind: in the default branch scope
     * holds a String and callback holds the CoroutineScope.
     */
    public final Object action;
    public final Object callback;
    public final MutableState errorState;
    public final MutableState isLoading;
    public final Object scope;

    /**
     * General constructor, used for kind 2 and above; the two other constructors fix kind to 0 and
     * 1.
     */
    public LaunchActionRunner(Object scope, Object callback, Function action, MutableState isLoading, MutableState errorState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
        this.action = action;
        this.isLoading = isLoading;
        this.errorState = errorState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Loading is cleared before the launch, so it already reads false while
                // DeactivateAccountAction runs.
                this.isLoading.setValue(Boolean.FALSE);
                CourierAuth courierAuth = (CourierAuth) this.action;
                MutableState callbackState = (MutableState) this.callback;
                MutableState errorState = this.errorState;
                DeactivateAccountAction deactivateAccountAction = new DeactivateAccountAction(courierAuth, errorState, callbackState);
                BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, deactivateAccountAction);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState loading = this.isLoading;
                // Kind 1 writes null rather than false into isLoading, so the state it is given
                // must hold a nullable value.
                loading.setValue(null);
                SessionManager sessionManager = (SessionManager) this.callback;
                DeliveryRepository deliveryRepository = (DeliveryRepository) this.action;
                MutableState errorState = this.errorState;
                ActionRunner actionRunner = new ActionRunner(sessionManager, deliveryRepository, loading, errorState);
                BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, actionRunner);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState loading = this.isLoading;
                MutableState errorState = this.errorState;
                ReadDeliveryCode readDeliveryCode = new ReadDeliveryCode((Function1) this.callback, (Function0) this.action, loading, errorState);
                BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, readDeliveryCode);
                return Unit.INSTANCE;
            }
            default: {
                // A null text skips the launch entirely; Unit is still returned.
                String str = (String) this.scope;
                if (str != null) {
                    MutableState loading = this.isLoading;
                    MutableState errorState = this.errorState;
                    LoadStatusMessage loadStatusMessage = new LoadStatusMessage((Function2) this.action, str, loading, errorState);
                    // Launches on callback rather than scope, because in this branch scope carries
                    // the text.
                    BuildersKt.launch((CoroutineScope) this.callback, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadStatusMessage);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 0; courierAuth is stored as action and the last state as callback, matching the
     * casts in case 0.
     */
    public LaunchActionRunner(CoroutineScope scope, MutableState isLoading, CourierAuth courierAuth, MutableState errorState, MutableState callback) {
        this.kind = 0;
        this.scope = scope;
        this.isLoading = isLoading;
        this.action = courierAuth;
        this.errorState = errorState;
        this.callback = callback;
    }

    /**
     * Fixes kind 1; sessionManager is stored as callback and deliveryRepository as action,
     * matching the casts in case 1.
     */
    public LaunchActionRunner(MutableState isLoading, MutableState errorState, CoroutineScope scope, SessionManager sessionManager, DeliveryRepository deliveryRepository) {
        this.kind = 1;
        this.scope = scope;
        this.isLoading = isLoading;
        this.callback = sessionManager;
        this.action = deliveryRepository;
        this.errorState = errorState;
    }
}
