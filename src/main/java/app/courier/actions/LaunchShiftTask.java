/*
 * Starts a LoadingWrapperAction on the scope held by SessionManager rather than on a scope
 * supplied by the caller. The constructor captures the shift state, repository, summary holder and
 * refresh flag. Each invoke builds a fresh action from them and launches it without waiting, so
 * repeated calls start separate coroutines.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import app.courier.session.CourierAuth;
import app.courier.session.DeliveryRepository;
import app.courier.session.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchShiftTask implements Function0 {
    public final boolean forceRefresh;
    public final DeliveryRepository repository;
    public final SessionManager service;
    public final CourierAuth summaryHolder;
    public final MutableState shiftState;

    public LaunchShiftTask(SessionManager service, MutableState shiftState, DeliveryRepository repository, CourierAuth summaryHolder, boolean forceRefresh) {
        this.service = service;
        this.shiftState = shiftState;
        this.repository = repository;
        this.summaryHolder = summaryHolder;
        this.forceRefresh = forceRefresh;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SessionManager sessionManager = this.service;
        // forceRefresh is passed through unchanged and is never read by this class; service is
        // used only for its scope.
        LoadingWrapperAction loadingWrapperAction = new LoadingWrapperAction(this.shiftState, this.repository, this.summaryHolder, this.forceRefresh);
        BuildersKt.launch(sessionManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadingWrapperAction);
        return Unit.INSTANCE;
    }
}
