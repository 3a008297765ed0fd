package app.courier.actions

import kotlinx.coroutines.CoroutineScope

class ConditionalRetryAction(
  private val onShift: Boolean,
  private val app: app.courier.session.SessionManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute(scope)

    suspend fun execute(scope: CoroutineScope) {
        // Off shift nothing runs; on shift, any refresh failure is caught and dropped.
        if (onShift) {
            runCatching { app.shifts.refresh() }
        }
    }
}
