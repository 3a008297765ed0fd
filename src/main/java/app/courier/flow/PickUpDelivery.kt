/*
 * Reports a parcel as picked up. pickUpDelivery plays a haptic tick, then hands the action to
 * submitAction with kind PICKED_UP and an all-null body. The PickUpDelivery class wraps that call
 * so it can be launched as a coroutine body. Every state object and the finish callback pass
 * through untouched, so submitAction alone decides how they change.
 */
package app.courier.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Delivery
import kotlinx.coroutines.CoroutineScope

/**
 * The body carries no pickup code; submitPickUpNote is the variant that sends one in the body's
 * last field.
 */
suspend fun DeliveryRepository.pickUpDelivery(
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
) {
    // The tick fires before submitAction starts, so it plays whatever the submission's outcome.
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
        queuedDelivery = queuedDelivery,
        kind = ActionKind.PICKED_UP,
        delivery = delivery,
        body = ActionBody(null, null, null, null, null, null, null, null),
    )
}

/** pickUpDelivery as the coroutine body ScanStepAction launches. */
class PickUpDelivery(
    private val epoch: Int,
    private val busy: MutableState<Boolean>,
    private val actionState: MutableState<String?>,
    private val actionOkState: MutableState<Boolean>,
    private val flowState: MutableState<String?>,
    private val pendingState: MutableState<QueuedDeliveryAction?>,
    private val finishFlow: () -> Unit,
    private val delivery: Delivery,
    private val queuedDelivery: Delivery?,
    private val haptic: HapticFeedback,
    private val repository: DeliveryRepository,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the call runs in whichever coroutine invokes this object.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.pickUpDelivery(
        epoch, busy, actionState, actionOkState, flowState, pendingState, finishFlow, delivery, queuedDelivery, haptic,
    )
}
