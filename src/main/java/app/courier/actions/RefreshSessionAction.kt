package app.courier.actions

class RefreshSessionAction(
  private val repository: app.courier.session.DeliveryRepository,
  private val session: app.courier.session.CourierAuth,
  private val force: Boolean
) {

    suspend fun execute() {
        // Unlike LoadingWrapperAction, this toggles the shift without touching any loading flag.
        toggleShift(repository, session, force)
    }
}
