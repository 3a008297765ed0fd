/*
 * Does nothing until lastSync holds a value; after that it refreshes the delivery pool and, if
 * refreshSummary, the shifts.
 */
package app.courier.actions

import java.time.Instant
import kotlinx.coroutines.CoroutineScope

class SessionWatcher(
  private val repository: app.courier.session.DeliveryRepository,
  private val forceSync: Boolean,
  private val refreshSummary: Boolean,
  private val lastSync: androidx.compose.runtime.State<Instant?>,
  private val app: app.courier.session.SessionManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute(scope)

    suspend fun execute(scope: CoroutineScope) {
        if (lastSync.value == null) return
        // forceSync is handed on as canTake; unlike the shift refresh, errors here are not caught.
        repository.refreshPool(canTake = forceSync)
        if (refreshSummary) {
            runCatching { app.shifts.refresh() }
        }
    }
}
