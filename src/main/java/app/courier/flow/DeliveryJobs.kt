package app.courier.flow

import androidx.compose.runtime.MutableState
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import app.courier.session.Rejected
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Delivery
import kotlinx.coroutines.CoroutineScope

// The coroutine bodies DeliveryLauncher and PickupLauncher start on a tap.

/** Takes a pool delivery (pool/{id}/claim); the busy state holds [index] meanwhile. */
class DeliveryJob(
    private val index: Int,
    private val busy: MutableState<Int?>,
    private val message: MutableState<String?>,
    private val delivery: Delivery,
    private val repository: DeliveryRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busy.value = index
        try {
            message.value = repository.claim(delivery)
        } finally {
            busy.value = null
        }
    }
}

/** Sends a plain pick-up; a rejection's message lands in [message], else [done] is cleared. */
class PickupJob(
    private val busy: MutableState<Int?>,
    private val repository: DeliveryRepository,
    private val index: Int,
    private val delivery: Delivery,
    private val message: MutableState<String?>,
    private val done: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busy.value = index
        try {
            val result = repository.enqueueAction(ActionKind.PICKED_UP, delivery, ActionBody(null, null, null, null, null, null, null, null))
            if (result is Rejected) message.value = result.message else done.value = null
        } finally {
            busy.value = null
        }
    }
}
