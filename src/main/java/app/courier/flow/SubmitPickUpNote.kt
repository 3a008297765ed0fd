package app.courier.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Delivery

/**
 * Sends the same PICKED_UP action as pickUpDelivery, but the note (the scanned package code)
 * travels in the body as pickupCode, and no haptic tick runs here before submitting.
 */
suspend fun DeliveryRepository.submitPickUpNote(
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
    note: String,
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
    kind = ActionKind.PICKED_UP,
    delivery = delivery,
    body = ActionBody(null, null, null, null, null, null, null, note),
)
