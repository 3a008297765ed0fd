/*
 * Marks the ScanEvent's delivery as PICKED_UP with a caller-supplied pickup code, returning
 * performAction's result; unlike PickUpDeliveryAction it is not a function type, so it is called
 * directly with the code.
 */
package app.courier.actions

import app.courier.session.ActionKind
import app.courier2.ErrorState
import com.zalnonor.kurye.data.ActionBody

class PickUpWithNoteAction(
  private val event: ScanEvent,
  private val submittingId: androidx.compose.runtime.MutableState<Int?>,
  private val overlay: androidx.compose.runtime.MutableState<PendingState?>,
  private val alert: androidx.compose.runtime.MutableState<ErrorState?>
) {

    suspend fun execute(pickupCode: String): Any? {
        val delivery = event.delivery
        // The scanned code is sent as pickupCode; the other ActionBody fields stay empty.
        val body = ActionBody(null, null, null, null, null, null, null, pickupCode)
        return performAction(submittingId, overlay, alert, ActionKind.PICKED_UP, delivery, body)
    }
}
