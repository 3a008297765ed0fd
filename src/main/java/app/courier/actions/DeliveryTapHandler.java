/*
 * Tap callback for a delivery's action buttons. It routes the tapped action to a QR scan overlay,
 * a background pick-up request or a delivery overlay. The overlay, submittingId and alert states
 * are shared with the screen and with the launched PickUpDeliveryAction.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import com.zalnonor.kurye.domain.CourierAppSettings;
import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.courier.delivery.DeliveryActionKind;

/**
 * The handler depends on kind, and fields are reused for different types. Kind 0 reacts to a
 * DeliveryActionKind tapped for one delivery.
 */
public final class DeliveryTapHandler implements Function1 {
    public final int kind;
    public final Object delivery;
    public final Object settings;
    public final Object scope;
    public final MutableState overlay;
    public final MutableState submittingId;
    public final Object alert;

    /**
     * The only shown constructor sets kind 0, so invoke always takes the tap branch.
     */
    public DeliveryTapHandler(Delivery delivery, CourierAppSettings settings, CoroutineScope scope, MutableState overlay, MutableState submittingId, MutableState alert) {
        this.kind = 0;
        this.delivery = delivery;
        this.settings = settings;
        this.scope = scope;
        this.overlay = overlay;
        this.submittingId = submittingId;
        this.alert = alert;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                DeliveryActionKind step = (DeliveryActionKind) arg;
                MutableState overlay = this.overlay;
                DeliveryActionKind pickUp = DeliveryActionKind.PICK_UP;
                Delivery current = (Delivery) this.delivery;
                CourierAppSettings appSettings;
                // QR scanning applies only to PICK_UP with settings present and qrPickup set; null
                // settings fall back to a direct pick-up.
                if (step == pickUp && (appSettings = (CourierAppSettings) this.settings) != null && appSettings.qrPickup) {
                    overlay.setValue(new ScanEvent(current));
                } else {
                    PickUpDeliveryAction pickUpAction;
                    if (step == pickUp) {
                        pickUpAction = new PickUpDeliveryAction(current, this.submittingId, overlay, (MutableState) this.alert);
                        // Launched without waiting, so the tap returns at once;
                        // PickUpDeliveryAction receives submittingId, overlay and alert to report
                        // its progress.
                        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pickUpAction);
                    } else {
                        // Every action other than PICK_UP opens the delivery overlay for this
                        // delivery.
                        overlay.setValue(new DeliverEvent(current));
                    }
                }

                return Unit.INSTANCE;

            default:
                return Unit.INSTANCE;
        }
    }
}
