package app.courier.flow;

import androidx.compose.runtime.MutableState;

import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler. Each a() call builds a new PickupJob and starts it in scope, returning without
 * waiting for it.
 */
public final class PickupLauncher implements Function0 {
    public final CoroutineScope scope;
    public final MutableState session;
    public final app.courier.session.DeliveryRepository api;
    public final int index;
    public final MutableState pickupState;
    public final Delivery delivery;
    public final MutableState dropoffState;

    public PickupLauncher(CoroutineScope scope, MutableState session, app.courier.session.DeliveryRepository api, int index, Delivery delivery, MutableState pickupState, MutableState dropoffState) {
        this.scope = scope;
        this.session = session;
        this.api = api;
        this.index = index;
        this.delivery = delivery;
        this.pickupState = pickupState;
        this.dropoffState = dropoffState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.session;
        app.courier.session.DeliveryRepository deliveryRepository = this.api;
        Delivery currentDelivery = this.delivery;
        MutableState dropoffState = this.dropoffState;
        MutableState pickupState = this.pickupState;
        // index and delivery are fixed when this launcher is built.
        PickupJob propagate = new PickupJob(mutableState, deliveryRepository, this.index, currentDelivery, pickupState, dropoffState);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, propagate);
        return Unit.INSTANCE;
    }
}
