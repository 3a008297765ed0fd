package app.courier.actions

import app.courier.session.ActionKind
import app.courier2.ErrorState
import com.zalnonor.kurye.data.ActionBody

class PickUpDeliveryAction(
  private val delivery: com.zalnonor.kurye.domain.Delivery,
  private val statusFlow: androidx.compose.runtime.MutableState<Boolean>,
  private val errorFlow: androidx.compose.runtime.MutableState<ErrorState?>,
  private val loadingFlow: androidx.compose.runtime.MutableState<Boolean>
) {

    suspend fun execute() {
        // An empty default body; unlike PickUpWithNoteAction, no posRef note is sent.
        val body = ActionBody()
        // The submitDelivery result is discarded.
        submitDelivery(statusFlow, errorFlow, loadingFlow, ActionKind.PICKED_UP, delivery, body)
    }
}
