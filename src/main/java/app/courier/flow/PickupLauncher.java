package app.courier.flow;

import H.d0_2;

import com.zalnonor.kurye.domain.Delivery;

/**
 * Click handler. Each a() call builds a new PickupJob and starts it in scope, returning without
 * waiting for it.
 */
public final class PickupLauncher implements R3.a_2 {
    public final d4.u_2 scope;
    public final d0_2 session;
    public final app.courier.session.DeliveryRepository api;
    public final int index;
    public final d0_2 pickupState;
    public final Delivery delivery;
    public final d0_2 dropoffState;

    public PickupLauncher(d4.u_2 scope, d0_2 session, app.courier.session.DeliveryRepository api, int index, Delivery delivery, d0_2 pickupState, d0_2 dropoffState) {
        this.scope = scope;
        this.session = session;
        this.api = api;
        this.index = index;
        this.delivery = delivery;
        this.pickupState = pickupState;
        this.dropoffState = dropoffState;
    }

    @Override
    public final Object a() {
        d0_2 mutableState = this.session;
        app.courier.session.DeliveryRepository deliveryRepository = this.api;
        Delivery currentDelivery = this.delivery;
        d0_2 dropoffState = this.dropoffState;
        d0_2 pickupState = this.pickupState;
        // index and delivery are fixed when this launcher is built. The trailing null goes to
        // PickupJob's last parameter.
        PickupJob propagate = new PickupJob(mutableState, deliveryRepository, this.index, currentDelivery, pickupState, dropoffState, null);
        d4.w_2.r(this.scope, null, null, propagate, 3);
        return E3.z.a;
    }
}
