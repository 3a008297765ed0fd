package app.courier.actions

import app.courier2.ErrorState

class LockedActionRunner(
  private val store: app.courier.session.SessionManager,
  private val repository: app.courier.session.DeliveryRepository,
  private val statusFlow: androidx.compose.runtime.MutableState<Boolean>,
  private val errorFlow: androidx.compose.runtime.MutableState<ErrorState?>
) {

    suspend fun execute() {
        // Identical to ActionRunner; this body adds no lock of its own.
        startShift(store, repository, statusFlow, errorFlow)
    }
}
