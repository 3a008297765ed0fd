/*
 * Marks a delivery as delivered by passing every argument unchanged to submitAction with kind
 * DELIVERED and the caller's body. All busy, message, pending and finish handling happens in
 * submitAction.
 */
package app.courier.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Delivery

/**
 * Unlike failDelivery and pickUpDelivery, the caller builds the whole ActionBody here, and none of
 * its fields are filled in.
 */
suspend fun DeliveryRepository.completeDelivery(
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
    body: ActionBody,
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
    kind = ActionKind.DELIVERED,
    delivery = delivery,
    body = body,
)
