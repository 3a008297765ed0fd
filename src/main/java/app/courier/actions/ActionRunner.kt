package app.courier.actions

import app.courier2.ErrorState

class ActionRunner(
  private val store: app.courier.session.SessionManager,
  private val repository: app.courier.session.DeliveryRepository,
  private val statusFlow: androidx.compose.runtime.MutableState<Boolean>,
  private val errorFlow: androidx.compose.runtime.MutableState<ErrorState?>
) {

    suspend fun execute() {
        // Delegates entirely to startShift with both flows; nothing is caught here.
        startShift(store, repository, statusFlow, errorFlow)
    }
}
