package app.courier.actions

import app.courier.session.ActionKind
import app.courier2.ErrorState
import com.zalnonor.kurye.data.ActionBody

class PickUpWithNoteAction(
  private val deliveryHolder: ScanEvent,
  private val statusFlow: androidx.compose.runtime.MutableState<Boolean>,
  private val errorFlow: androidx.compose.runtime.MutableState<ErrorState?>,
  private val loadingFlow: androidx.compose.runtime.MutableState<Boolean>
) {

    suspend fun execute(note: String): Any? {
        val delivery = deliveryHolder.delivery
        // The note is sent as posRef; other ActionBody fields keep their defaults.
        val body = ActionBody(posRef = note)
        // The submitDelivery result is returned unchanged to the caller.
        return submitDelivery(statusFlow, errorFlow, loadingFlow, ActionKind.PICKED_UP, delivery, body)
    }
}
