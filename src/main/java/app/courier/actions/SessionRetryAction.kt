package app.courier.actions

import app.courier.session.CourierAuth

class SessionRetryAction(
  private val session: CourierAuth
) {

    suspend fun execute() {
        // Errors from registerPushToken reach the caller; nothing is caught here.
        session.registerPushToken()
    }
}
