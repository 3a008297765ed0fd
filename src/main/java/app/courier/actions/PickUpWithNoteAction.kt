package app.courier.actions

import app.courier.session.ActionKind
import app.courier2.ErrorState
import com.zalnonor.kurye.data.ActionBody

class PickUpWithNoteAction(
  private val deliveryHolder: ScanEvent,
  private val statusFlow: androidx.compose.runtime.MutableState<Int?>,
  private val errorFlow: androidx.compose.runtime.MutableState<PendingState?>,
  private val loadingFlow: androidx.compose.runtime.MutableState<ErrorState?>
) {

    suspend fun execute(note: String): Any? {
        val delivery = deliveryHolder.delivery
        // The scanned code is sent as pickupCode; the other ActionBody fields stay empty.
        val body = ActionBody(null, null, null, null, null, null, null, note)
        // The submitDelivery result is returned unchanged to the caller.
        return performAction(statusFlow, errorFlow, loadingFlow, ActionKind.PICKED_UP, delivery, body)
    }
}
