/*
 * Runs refreshAll, with includePool passed through, while the refreshing flag is held true.
 */
package app.courier.actions

import kotlinx.coroutines.CoroutineScope

class LoadingWrapperAction(
  private val refreshing: androidx.compose.runtime.MutableState<Boolean>,
  private val repository: app.courier.session.DeliveryRepository,
  private val session: app.courier.session.CourierAuth,
  private val includePool: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        refreshing.value = true
        try {
            refreshAll(repository, session, includePool)
        } finally {
            // Cleared in finally, so a failing refresh still resets the flag before the error
            // propagates.
            refreshing.value = false
        }
    }
}
