/*
 * Carries what a PickupJob needs from the composition: three MutableStates (busy, message and
 * done), the repository, an index and the delivery. The class only forwards these values. It never
 * reads or writes any state itself, so what those states end up showing depends on PickupJob.
 */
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
 * Click handler. Each invoke() call builds a new PickupJob and starts it in scope, returning without
 * waiting for it.
 */
public final class PickupLauncher implements Function0 {
    public final CoroutineScope scope;
    public final MutableState busy;
    public final app.courier.session.DeliveryRepository repository;
    public final int index;
    public final MutableState message;
    public final Delivery delivery;
    /**
     * done is an extra state compared with DeliveryLauncher, which passes only busy and message to
     * its job.
     */
    public final MutableState done;

    public PickupLauncher(CoroutineScope scope, MutableState busy, app.courier.session.DeliveryRepository repository, int index, Delivery delivery, MutableState message, MutableState done) {
        this.scope = scope;
        this.busy = busy;
        this.repository = repository;
        this.index = index;
        this.delivery = delivery;
        this.message = message;
        this.done = done;
    }

    @Override
    public final Object invoke() {
        MutableState busy = this.busy;
        app.courier.session.DeliveryRepository repository = this.repository;
        Delivery delivery = this.delivery;
        MutableState done = this.done;
        MutableState message = this.message;
        // index and delivery are fixed when this launcher is built.
        PickupJob job = new PickupJob(busy, repository, this.index, delivery, message, done);
        // The Job returned by launch is not kept, so repeated clicks each start an independent
        // PickupJob in scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        return Unit.INSTANCE;
    }
}
