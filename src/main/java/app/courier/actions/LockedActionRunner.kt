/*
 * Same shape as ActionRunner: a launchable suspend (CoroutineScope) -> Unit that ignores its scope
 * and calls startShift with the session manager, repository, overlay and alert states.
 */
package app.courier.actions

import app.courier2.ErrorState
import kotlinx.coroutines.CoroutineScope

class LockedActionRunner(
  private val app: app.courier.session.SessionManager,
  private val repository: app.courier.session.DeliveryRepository,
  private val overlay: androidx.compose.runtime.MutableState<PendingState?>,
  private val alert: androidx.compose.runtime.MutableState<ErrorState?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        startShift(app, repository, overlay, alert)
    }
}
