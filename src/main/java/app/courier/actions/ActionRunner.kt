/*
 * Wraps startShift as a suspend (CoroutineScope) -> Unit so it can be launched as a block; the
 * scope is ignored and all four constructor values pass straight through.
 */
package app.courier.actions

import app.courier2.ErrorState
import kotlinx.coroutines.CoroutineScope

class ActionRunner(
  private val store: app.courier.session.SessionManager,
  private val repository: app.courier.session.DeliveryRepository,
  private val statusFlow: androidx.compose.runtime.MutableState<PendingState?>,
  private val errorFlow: androidx.compose.runtime.MutableState<ErrorState?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        startShift(store, repository, statusFlow, errorFlow)
    }
}
