/*
 * Marks a fixed Delivery as PICKED_UP through performAction when launched as a block, passing the
 * submitting-id, overlay and alert states and discarding the result.
 */
package app.courier.actions

import app.courier.session.ActionKind
import app.courier2.ErrorState
import com.zalnonor.kurye.data.ActionBody
import kotlinx.coroutines.CoroutineScope

class PickUpDeliveryAction(
  private val delivery: com.zalnonor.kurye.domain.Delivery,
  private val submittingId: androidx.compose.runtime.MutableState<Int?>,
  private val overlay: androidx.compose.runtime.MutableState<PendingState?>,
  private val alert: androidx.compose.runtime.MutableState<ErrorState?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Required because the class is a suspend (CoroutineScope) -> Unit; the scope argument is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // An empty body; unlike PickUpWithNoteAction, no pickup code is sent.
        val body = ActionBody(null, null, null, null, null, null, null, null)
        performAction(submittingId, overlay, alert, ActionKind.PICKED_UP, delivery, body)
    }
}
