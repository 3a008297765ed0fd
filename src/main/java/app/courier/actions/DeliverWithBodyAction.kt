/*
 * Marks the DeliverEvent's delivery as DELIVERED with a caller-supplied ActionBody via
 * performAction, handing over the submitting-id, overlay and alert states and returning
 * performAction's result unchanged.
 */
package app.courier.actions

import app.courier.session.ActionKind
import app.courier2.ErrorState
import com.zalnonor.kurye.data.ActionBody

class DeliverWithBodyAction(
  private val event: DeliverEvent,
  private val submittingId: androidx.compose.runtime.MutableState<Int?>,
  private val overlay: androidx.compose.runtime.MutableState<PendingState?>,
  private val alert: androidx.compose.runtime.MutableState<ErrorState?>
) {

    suspend fun execute(body: ActionBody): Any? {
        val delivery = event.delivery
        return performAction(submittingId, overlay, alert, ActionKind.DELIVERED, delivery, body)
    }
}
