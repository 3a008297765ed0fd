package app.courier.actions

import kotlinx.coroutines.CoroutineScope

class RefreshSessionAction(
  private val repository: app.courier.session.DeliveryRepository,
  private val session: app.courier.session.CourierAuth,
  private val includePool: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Unlike LoadingWrapperAction, this refreshes the data without touching any loading flag.
        refreshAll(repository, session, includePool)
    }
}
