package app.courier.actions

import kotlinx.coroutines.CoroutineScope

class ConditionalRetryAction(
  private val enabled: Boolean,
  private val source: app.courier.session.SessionManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute(scope)

    suspend fun execute(scope: CoroutineScope) {
        // When disabled nothing runs; when enabled, any refresh failure is caught and dropped.
        if (enabled) {
            runCatching { source.shifts.refresh() }
        }
    }
}
