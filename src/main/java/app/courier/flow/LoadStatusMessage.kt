package app.courier.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The text fetched for status replaces message. busy stays true while get suspends.
 */
suspend fun CoroutineScope.loadStatusMessage(
    get: suspend (String) -> String,
    status: String,
    busy: MutableState<Boolean>,
    message: MutableState<String?>,
) {
    busy.value = true
    val result = get(status)
    message.value = result
    busy.value = false
}
