package app.courier.actions

import kotlinx.coroutines.CoroutineScope

class RefreshSessionAction(
  private val repository: app.courier.session.DeliveryRepository,
  private val session: app.courier.session.CourierAuth,
  private val force: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Unlike LoadingWrapperAction, this toggles the shift without touching any loading flag.
        toggleShift(repository, session, force)
    }
}
