package app.courier.actions;

import androidx.compose.runtime.MutableState;

import com.zalnonor.kurye.domain.CourierAppSettings;
import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import pickup.DeliveryStep;

/**
 * The handler depends on kind, and fields are reused for different types. Kind 0 reacts to a
 * DeliveryStep tapped for one delivery. Kind 1 receives an m2.b_2 and starts its work at most
 * once.
 */
public final class DeliveryTapHandler implements Function1 {
    public final int kind;
    public final Object delivery;
    public final Object settings;
    public final Object scope;
    public final MutableState state;
    public final MutableState mapState;
    public final Object handler;

    public DeliveryTapHandler(Delivery delivery, CourierAppSettings settings, CoroutineScope scope, MutableState state, MutableState mapState, MutableState handler) {
        this.kind = 0;
        this.delivery = delivery;
        this.settings = settings;
        this.scope = scope;
        this.state = state;
        this.mapState = mapState;
        this.handler = handler;
    }

    public DeliveryTapHandler(i4.c_2 delivery, h3.W_2 settings, H.o_2 scope, h3.r_2 handler, MutableState state, MutableState mapState) {
        this.kind = 1;
        this.delivery = delivery;
        this.settings = settings;
        this.scope = scope;
        this.handler = handler;
        this.state = state;
        this.mapState = mapState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DeliveryStep step = (DeliveryStep) obj;
                MutableState target = this.state;
                DeliveryStep pickUp = DeliveryStep.PICK_UP;
                Delivery current = (Delivery) this.delivery;
                CourierAppSettings appSettings;
                // When QR pickup is enabled, a pickup only posts a ScanEvent. A null settings
                // object counts as disabled and goes straight to the pickup coroutine.
                if (step == pickUp && (appSettings = (CourierAppSettings) this.settings) != null && appSettings.qrPickup) {
                    target.setValue(new ScanEvent(current));
                } else {
                    PickUpDeliveryAction pickUpAction;
                    if (step == pickUp) {
                        pickUpAction = new PickUpDeliveryAction(current, this.mapState, target, (MutableState) this.handler, null);
                        d4.w_2.r((CoroutineScope) this.scope, null, null, pickUpAction, 3);
                    } else {
                        // Every step other than PICK_UP posts a DeliverEvent.
                        target.setValue(new DeliverEvent(current));
                    }
                }

                return Unit.INSTANCE;

            default:
                m2.b_2 mapView = (m2.b_2) obj;
                MutableState job = this.state;
                // The value returned by d4.w_2.r is stored in job, so later calls find it non-null
                // and start nothing new. content is read from mapState at the moment of the first
                // call.
                if (job.getValue() == null) {
                    Function2 content = (Function2) this.mapState.getValue();
                    // UNDISPATCHED runs the new coroutine on the caller's thread up to its first
                    // suspension.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    h3.n_2 composition = new h3.n_2(mapView, (h3.r_2) this.handler, (H.o_2) this.scope, (h3.W_2) this.settings, content, null);
                    job.setValue(d4.w_2.r((i4.c_2) this.delivery, null, start, composition, 1));
                }

                return Unit.INSTANCE;
        }
    }
}
