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
 * Each a() call starts a separate DeliveryJob in scope. Repeated clicks start repeated jobs.
 */
public final class DeliveryLauncher implements Function0 {
    public final CoroutineScope scope;
    public final app.courier.session.DeliveryRepository api;
    public final int index;
    public final Delivery delivery;
    public final MutableState session;
    public final MutableState dialogState;

    public DeliveryLauncher(CoroutineScope scope, app.courier.session.DeliveryRepository deliveryRepository, int i, Delivery delivery, MutableState session, MutableState mutableState) {
        this.scope = scope;
        this.api = deliveryRepository;
        this.index = i;
        this.delivery = delivery;
        this.session = session;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        app.courier.session.DeliveryRepository api = this.api;
        MutableState action = this.session;
        int index = this.index;
        Delivery d = this.delivery;
        MutableState mutableState = this.dialogState;
        // Argument order differs from this class's constructor: index, session, dialog state,
        // delivery, repository.
        DeliveryJob launch = new DeliveryJob(index, action, mutableState, d, api);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launch);
        return Unit.INSTANCE;
    }
}
