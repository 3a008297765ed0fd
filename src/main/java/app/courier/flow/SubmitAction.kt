package app.courier.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import app.courier.session.PendingSyncState
import app.courier.session.Rejected
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Delivery

/** A step the queue holds until the server is reached: the sheet's epoch, the action, its delivery. */
data class QueuedDeliveryAction(val epoch: Int, val kind: ActionKind, val delivery: Delivery)

/**
 * Sends one step through the repository's action queue. Sent and queued both finish the flow
 * (queued with "Gönderilemedi, kaydedildi" and the step kept in [pending]); a rejection keeps the
 * flow open with the server's message in [flowMsg].
 */
suspend fun submitAction(
    epoch: Int,
    haptic: HapticFeedback,
    repository: DeliveryRepository,
    busy: MutableState<Boolean>,
    actionMsg: MutableState<String?>,
    actionOk: MutableState<Boolean>,
    flowMsg: MutableState<String?>,
    pending: MutableState<QueuedDeliveryAction?>,
    finishFlow: () -> Unit,
    queuedDelivery: Delivery?,
    kind: ActionKind,
    delivery: Delivery,
    body: ActionBody,
) {
    busy.value = true
    flowMsg.value = null
    val result = try {
        repository.enqueueAction(kind, delivery, body)
    } finally {
        busy.value = false
    }
    if (result is Rejected) {
        actionOk.value = false
        flowMsg.value = result.message
        return
    }
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    val queued = result === PendingSyncState.PENDING
    actionOk.value = true
    actionMsg.value = if (queued) "Gönderilemedi, kaydedildi" else null
    pending.value = if (queued) QueuedDeliveryAction(epoch, kind, queuedDelivery ?: delivery) else null
    finishFlow()
}
