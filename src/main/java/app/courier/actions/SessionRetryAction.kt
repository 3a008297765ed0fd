package app.courier.actions

import app.courier.session.CourierAuth
import kotlinx.coroutines.CoroutineScope

class SessionRetryAction(
  private val session: CourierAuth
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Errors from signOut reach the caller; nothing is caught here.
        session.signOut()
    }
}
