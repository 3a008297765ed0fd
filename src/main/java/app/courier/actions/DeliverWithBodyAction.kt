package app.courier.actions

import app.courier.session.ActionKind
import app.courier2.ErrorState
import com.zalnonor.kurye.data.ActionBody

class DeliverWithBodyAction(
  private val repository: DeliverEvent,
  private val statusFlow: androidx.compose.runtime.MutableState<Int?>,
  private val errorFlow: androidx.compose.runtime.MutableState<PendingState?>,
  private val loadingFlow: androidx.compose.runtime.MutableState<ErrorState?>
) {

    suspend fun execute(body: ActionBody): Any? {
        // The delivery is read from the event when execute runs, not at construction.
        val delivery = repository.delivery
        // The caller's body is passed straight through.
        return performAction(statusFlow, errorFlow, loadingFlow, ActionKind.DELIVERED, delivery, body)
    }
}
