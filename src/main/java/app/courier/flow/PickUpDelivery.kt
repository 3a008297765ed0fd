package app.courier.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Delivery

/**
 * Records pick-up with a default ActionBody. The MutableState holders and finishFlow pass straight
 * through to submitAction, which is where they are changed.
 */
suspend fun DeliveryRepository.pickUpDelivery(
    epoch: Int,
    busy: MutableState<Boolean>,
    actionState: MutableState<String?>,
    actionOkState: MutableState<Boolean>,
    flowState: MutableState<String?>,
    pendingState: MutableState<QueuedDeliveryAction?>,
    finishFlow: () -> Unit,
    pendingAction: Delivery,
    queuedAction: Delivery?,
    haptic: HapticFeedback,
) {
    // This tick fires only on pick-up, in addition to handing haptic on to submitAction.
    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    submitAction(
        epoch = epoch,
        haptic = haptic,
        repository = this,
        busy = busy,
        actionMsg = actionState,
        actionOk = actionOkState,
        flowMsg = flowState,
        pending = pendingState,
        finishFlow = finishFlow,
        queuedAction = queuedAction,
        kind = ActionKind.PICKED_UP,
        act = pendingAction,
        body = ActionBody(),
    )
}
