/*
 * Decides what the primary sheet button does from the captured step and scanRequired flag. It
 * either writes a sheet stage into stepState or hands most of the captured values to a
 * PickUpDelivery coroutine. The scan case is tested first, so PICK_UP with scanRequired never
 * reaches the launch. Only the PICK_UP-without-scan path uses the scope, repository, haptic,
 * onDone and the other states. The other two paths touch stepState alone.
 */
package app.courier.flow;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.courier.delivery.DeliveryActionKind;

import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Primary step button. PICK_UP with scanRequired only moves the sheet to SCAN. PICK_UP without a
 * scan starts PickUpDelivery. Every other step sets DELIVERED directly, with no call through repository
 * here.
 */
public final class ScanStepAction implements Function0 {
    public final DeliveryActionKind step;
    public final boolean scanRequired;
    public final CoroutineScope scope;
    public final MutableState stepState;
    public final HapticFeedback haptic;
    public final Delivery delivery;
    public final Function0 onDone;
    public final MutableState busy;
    public final MutableState actionOk;
    public final app.courier.session.DeliveryRepository repository;
    /**
     * epoch is passed as the first argument to PickUpDelivery and is not read anywhere else in
     * this class.
     */
    public final int epoch;
    public final Delivery queuedDelivery;
    public final MutableState flowMessage;
    public final MutableState pending;

    public ScanStepAction(DeliveryActionKind step, boolean scanRequired, CoroutineScope scope, MutableState stepState, HapticFeedback haptic, Delivery delivery, Function0 onDone, MutableState busy, MutableState actionOk, app.courier.session.DeliveryRepository repository, int epoch, Delivery queuedDelivery, MutableState flowMessage, MutableState pending) {
        this.step = step;
        this.scanRequired = scanRequired;
        this.scope = scope;
        this.stepState = stepState;
        this.haptic = haptic;
        this.delivery = delivery;
        this.onDone = onDone;
        this.busy = busy;
        this.actionOk = actionOk;
        this.repository = repository;
        this.epoch = epoch;
        this.queuedDelivery = queuedDelivery;
        this.flowMessage = flowMessage;
        this.pending = pending;
    }

    @Override
    public final Object invoke() {
        MutableState stepState = this.stepState;
        // For example, PICK_UP with scanRequired true sets SCAN. PICK_UP with false launches the
        // job. Any other step, with either flag, sets DELIVERED.
        if (this.step == DeliveryActionKind.PICK_UP && this.scanRequired) {
            stepState.setValue(SheetStage.SCAN);
        } else if (this.step == DeliveryActionKind.PICK_UP) {
            Delivery delivery = this.delivery;
            MutableState busy = this.busy;
            app.courier.session.DeliveryRepository repository = this.repository;
            Delivery queuedDelivery = this.queuedDelivery;
            MutableState actionOk = this.actionOk;
            MutableState pending = this.pending;
            HapticFeedback haptic = this.haptic;
            Function0 onDone = this.onDone;
            MutableState flowMessage = this.flowMessage;
            // The step state, busy, actionOk, flowMessage and queued-step states and onDone all go to
            // the job.
            PickUpDelivery action = new PickUpDelivery(this.epoch, busy, stepState, actionOk, flowMessage, pending, onDone, delivery, queuedDelivery, haptic, repository);
            // launch returns at once. On this path the handler leaves stepState as it is and
            // passes it to PickUpDelivery along with the other states.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        } else {
            stepState.setValue(SheetStage.DELIVERED);
        }
        return Unit.INSTANCE;
    }
}
