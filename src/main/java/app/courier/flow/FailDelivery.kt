package app.courier.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Delivery

/**
 * Sends FAILED with the reason in the body's reason and every other body field empty. The reason
 * is not checked here, so an empty string is sent as is.
 */
suspend fun DeliveryRepository.failDelivery(
    epoch: Int,
    busy: MutableState<Boolean>,
    actionState: MutableState<String?>,
    actionOkState: MutableState<Boolean>,
    flowState: MutableState<String?>,
    pendingState: MutableState<QueuedDeliveryAction?>,
    finishFlow: () -> Unit,
    delivery: Delivery,
    queuedDelivery: Delivery?,
    haptic: HapticFeedback,
    reason: String,
) = submitAction(
    epoch = epoch,
    haptic = haptic,
    repository = this,
    busy = busy,
    actionMsg = actionState,
    actionOk = actionOkState,
    flowMsg = flowState,
    pending = pendingState,
    finishFlow = finishFlow,
    queuedDelivery = queuedDelivery,
    kind = ActionKind.FAILED,
    delivery = delivery,
    body = ActionBody(null, null, reason, null, null, null, null, null),
)
