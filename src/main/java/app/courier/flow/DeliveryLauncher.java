/*
 * Click handler that packs the captured repository, index, delivery and the busy and message
 * states into a new DeliveryJob on each invoke. It launches the job in scope with the default
 * start and an empty extra context, then returns Unit at once without waiting.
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
 * Each invoke() call starts a separate DeliveryJob in scope. Repeated clicks start repeated jobs.
 */
public final class DeliveryLauncher implements Function0 {
    public final CoroutineScope scope;
    public final app.courier.session.DeliveryRepository repository;
    public final int index;
    public final Delivery delivery;
    /**
     * busy and message are only forwarded to DeliveryJob. This class never reads or writes either
     * state itself.
     */
    public final MutableState busy;
    public final MutableState message;

    public DeliveryLauncher(CoroutineScope scope, app.courier.session.DeliveryRepository repository, int index, Delivery delivery, MutableState busy, MutableState message) {
        this.scope = scope;
        this.repository = repository;
        this.index = index;
        this.delivery = delivery;
        this.busy = busy;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        app.courier.session.DeliveryRepository repository = this.repository;
        MutableState busy = this.busy;
        int index = this.index;
        Delivery delivery = this.delivery;
        MutableState message = this.message;
        // Argument order differs from this class's constructor: index, busy, message state,
        // delivery, repository.
        DeliveryJob job = new DeliveryJob(index, busy, message, delivery, repository);
        // The Job returned by launch is not kept, so this handler neither cancels nor awaits the
        // coroutine it starts.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        return Unit.INSTANCE;
    }
}
