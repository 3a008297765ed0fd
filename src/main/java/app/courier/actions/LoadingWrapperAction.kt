package app.courier.actions

import kotlinx.coroutines.CoroutineScope

class LoadingWrapperAction(
  private val loadingFlow: androidx.compose.runtime.MutableState<Boolean>,
  private val repository: app.courier.session.DeliveryRepository,
  private val session: app.courier.session.CourierAuth,
  private val force: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        loadingFlow.value = true
        try {
            toggleShift(repository, session, force)
        } finally {
            loadingFlow.value = false
        }
    }
}
