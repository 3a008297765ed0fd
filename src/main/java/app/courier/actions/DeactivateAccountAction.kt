/*
 * Deactivates the courier account while loadingFlow is true, turning any Exception into an
 * ErrorState with a fixed title and a message from ErrorMessages.
 */
package app.courier.actions

import app.courier2.ErrorState
import app.login.ErrorMessages
import kotlinx.coroutines.CoroutineScope

class DeactivateAccountAction(
  private val session: app.courier.session.CourierAuth,
  private val loadingFlow: androidx.compose.runtime.MutableState<Boolean>,
  private val errorFlow: androidx.compose.runtime.MutableState<ErrorState?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        loadingFlow.value = true
        try {
            session.deactivate()
        } catch (error: Exception) {
            errorFlow.value = ErrorState(
                title = "Hesap silinemedi",
                message = ErrorMessages.messageFor(error),
                false
            )
        } finally {
            // In finally, so the loading flag is cleared on success and on failure alike.
            loadingFlow.value = false
        }
    }
}
