package app.courier.flow;

import H.d0_2;

import com.zalnonor.kurye.domain.Delivery;

/**
 * Primary step button. PICK_UP with scanRequired only moves the sheet to SCAN. PICK_UP without a
 * scan starts PickUpDelivery. Every other step sets DELIVERED directly, with no call through api
 * here.
 */
public final class ScanStepAction implements R3.a_2 {
    public final DeliveryPhase step;
    public final boolean scanRequired;
    public final d4.u_2 scope;
    public final d0_2 stepState;
    public final i0.a_2 cameraLauncher;
    public final Delivery delivery;
    public final R3.a_2 onDone;
    public final d0_2 photoState;
    public final d0_2 signatureState;
    public final app.courier.session.DeliveryRepository api;
    public final int index;
    public final Delivery dropoff;
    public final d0_2 pickupState;
    public final d0_2 dropoffState;

    public ScanStepAction(DeliveryPhase step, boolean scanRequired, d4.u_2 scope, d0_2 mutableState, i0.a_2 a2, Delivery d, R3.a_2 f0, d0_2 mutableState2, d0_2 mutableState3, app.courier.session.DeliveryRepository deliveryRepository, int index, Delivery dropoff, d0_2 pickupState, d0_2 dropoffState) {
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
    public final Object a() {
        d0_2 mutableState = this.stepState;
        // The scanRequired check must come before the plain PICK_UP branch. Reversed, a required
        // scan would be skipped and the pickup job started at once.
        if (this.step == DeliveryPhase.PICK_UP && this.scanRequired) {
            mutableState.setValue(SheetStage.SCAN);
        } else if (this.step == DeliveryPhase.PICK_UP) {
            Delivery delivery = this.delivery;
            d0_2 photoState = this.photoState;
            app.courier.session.DeliveryRepository api = this.api;
            Delivery dropoff = this.dropoff;
            d0_2 signatureState = this.signatureState;
            d0_2 dropoffState = this.dropoffState;
            i0.a_2 cameraLauncher = this.cameraLauncher;
            R3.a_2 onDone = this.onDone;
            d0_2 pickupState = this.pickupState;
            // The step state, photo, signature, pickup and drop-off states and onDone all go to
            // the job. The null sits in seventh position.
            PickUpDelivery action = new PickUpDelivery(this.index, photoState, mutableState, signatureState, pickupState, dropoffState, null, onDone, delivery, dropoff, cameraLauncher, api);
            d4.w_2.r(this.scope, null, null, action, 3);
        } else {
            // Reached for every step other than PICK_UP, whatever scanRequired holds.
            mutableState.setValue(SheetStage.DELIVERED);
        }
        return E3.z.a;
    }
}
