/*
 * Runs the phone login as suspend functions over Compose state. RequestCodeTask asks the server
 * for an SMS code, VerifyCodeTask checks the typed code, and ResendCountdown counts down the wait
 * before another request. RequestCodeTask increments resendRequests on success, and
 * ResendCountdown does nothing while that counter is zero. Both tasks raise loading around their
 * call and put a user-facing message into error on failure.
 */
package app.login

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.courier.session.SessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The login screen's three coroutines, in the argument order of their callers in LoginScreen.

/** Her kod isteğinden sonra "Tekrar gönder" için geri sayım. */
class ResendCountdown(
    private val resendRequests: MutableIntState,
    private val resendSeconds: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While resendRequests is still 0, there is nothing to wait out.
        if (resendRequests.intValue == 0) return
        resendSeconds.intValue = RESEND_SECONDS
        // Ticks once a second, so starting from 60 the state reaches 0 after about 60 s.
        // Cancelling the coroutine stops it at delay and leaves the remaining seconds in the
        // state.
        while (resendSeconds.intValue > 0) {
            delay(1000)
            resendSeconds.intValue -= 1
        }
    }

    companion object {
        const val RESEND_SECONDS = 60
    }
}

/** SMS kodunu ister; gönderilince kod ekranına geçer ve geri sayımı başlatır. */
class RequestCodeTask(
    private val session: SessionManager,
    private val phone: String,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val sent: MutableState<Boolean>,
    private val code: MutableState<String>,
    private val resendRequests: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        error.value = null
        try {
            session.auth.requestOtp(phone)
            sent.value = true
            code.value = ""
            resendRequests.intValue += 1
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = ErrorMessages.messageFor(e)
        } finally {
            // Clears loading on success, failure and cancellation alike.
            loading.value = false
        }
    }
}

/** Kodu doğrular; başarılı girişte oturum açılır, hatada kod silinir. */
class VerifyCodeTask(
    private val session: SessionManager,
    private val phone: String,
    private val code: String,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val codeState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        error.value = null
        try {
            session.auth.verifyOtp(phone, code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = ErrorMessages.messageFor(e)
            // A rejected code is cleared so the next entry starts empty.
            codeState.value = ""
        } finally {
            loading.value = false
        }
    }
}
