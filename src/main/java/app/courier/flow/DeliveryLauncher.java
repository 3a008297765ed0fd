package app.courier.flow;

import H.d0_2;

import com.zalnonor.kurye.domain.Delivery;

/**
 * Each a() call starts a separate DeliveryJob in scope. Repeated clicks start repeated jobs.
 */
public final class DeliveryLauncher implements R3.a_2 {
    public final d4.u_2 scope;
    public final app.courier.session.DeliveryRepository api;
    public final int index;
    public final Delivery delivery;
    public final d0_2 session;
    public final d0_2 dialogState;

    public DeliveryLauncher(d4.u_2 scope, app.courier.session.DeliveryRepository deliveryRepository, int i, Delivery delivery, d0_2 session, d0_2 mutableState) {
        this.scope = scope;
        this.api = deliveryRepository;
        this.index = i;
        this.delivery = delivery;
        this.session = session;
        this.dialogState = mutableState;
    }

    @Override
    public final Object a() {
        app.courier.session.DeliveryRepository api = this.api;
        d0_2 action = this.session;
        int index = this.index;
        Delivery d = this.delivery;
        d0_2 mutableState = this.dialogState;
        // Argument order differs from this class's constructor: index, session, dialog state,
        // null, delivery, repository.
        DeliveryJob launch = new DeliveryJob(index, action, mutableState, null, d, api);
        d4.w_2.r(this.scope, null, null, launch, 3);
        return E3.z.a;
    }
}
