package app.courier.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The text fetched for status replaces message, or a failure's text does. busy stays true while get
 * suspends.
 */
suspend fun CoroutineScope.loadStatusMessage(
    get: suspend (String) -> String,
    status: String,
    busy: MutableState<Boolean>,
    message: MutableState<String?>,
) {
    busy.value = true
    try {
        val result = get(status)
        message.value = result
    } catch (e: Exception) {
        message.value = e.message
    } finally {
        busy.value = false
    }
}

/** loadStatusMessage as the coroutine body LaunchActionRunner launches. */
class LoadStatusMessage(
    private val get: suspend (String) -> String,
    private val status: String,
    private val busy: MutableState<Boolean>,
    private val message: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadStatusMessage(get, status, busy, message)
}
