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
 * scan starts PickUpDelivery. Every other step sets DELIVERED directly, with no call through api
 * here.
 */
public final class ScanStepAction implements Function0 {
    public final DeliveryActionKind step;
    public final boolean scanRequired;
    public final CoroutineScope scope;
    public final MutableState stepState;
    public final HapticFeedback cameraLauncher;
    public final Delivery delivery;
    public final Function0 onDone;
    public final MutableState photoState;
    public final MutableState signatureState;
    public final app.courier.session.DeliveryRepository api;
    public final int index;
    public final Delivery dropoff;
    public final MutableState pickupState;
    public final MutableState dropoffState;

    public ScanStepAction(DeliveryActionKind step, boolean scanRequired, CoroutineScope scope, MutableState mutableState, HapticFeedback a2, Delivery d, Function0 f0, MutableState mutableState2, MutableState mutableState3, app.courier.session.DeliveryRepository deliveryRepository, int index, Delivery dropoff, MutableState pickupState, MutableState dropoffState) {
        this.step = step;
        this.scanRequired = scanRequired;
        this.scope = scope;
        this.stepState = mutableState;
        this.cameraLauncher = a2;
        this.delivery = d;
        this.onDone = f0;
        this.photoState = mutableState2;
        this.signatureState = mutableState3;
        this.api = deliveryRepository;
        this.index = index;
        this.dropoff = dropoff;
        this.pickupState = pickupState;
        this.dropoffState = dropoffState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.stepState;
        // The scanRequired check must come before the plain PICK_UP branch. Reversed, a required
        // scan would be skipped and the pickup job started at once.
        if (this.step == DeliveryActionKind.PICK_UP && this.scanRequired) {
            mutableState.setValue(SheetStage.SCAN);
        } else if (this.step == DeliveryActionKind.PICK_UP) {
            Delivery delivery = this.delivery;
            MutableState photoState = this.photoState;
            app.courier.session.DeliveryRepository api = this.api;
            Delivery dropoff = this.dropoff;
            MutableState signatureState = this.signatureState;
            MutableState dropoffState = this.dropoffState;
            HapticFeedback cameraLauncher = this.cameraLauncher;
            Function0 onDone = this.onDone;
            MutableState pickupState = this.pickupState;
            // The step state, photo, signature, pickup and drop-off states and onDone all go to
            // the job.
            PickUpDelivery action = new PickUpDelivery(this.index, photoState, mutableState, signatureState, pickupState, dropoffState, onDone, delivery, dropoff, cameraLauncher, api);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        } else {
            // Reached for every step other than PICK_UP, whatever scanRequired holds.
            mutableState.setValue(SheetStage.DELIVERED);
        }
        return Unit.INSTANCE;
    }
}
