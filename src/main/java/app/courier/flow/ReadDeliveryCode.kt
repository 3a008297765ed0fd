/*
 * Runs a code scan with busy raised, then shows the code or calls onScanFailed. ReadDeliveryCode
 * wraps that so it can be launched.
 */
package app.courier.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.readDeliveryCode(
    scan: suspend () -> String?,
    onScanFailed: () -> Unit,
    busy: MutableState<Boolean>,
    scanMsg: MutableState<String?>,
) {
    busy.value = true
    // Cleared so an earlier code is not shown while the new scan runs.
    scanMsg.value = null
    val code = scan()
    busy.value = false
    // A null result leaves scanMsg null from the earlier clear, and only onScanFailed reports it.
    if (code != null) scanMsg.value = code else onScanFailed()
}

/** readDeliveryCode as the coroutine body LaunchActionRunner launches. */
class ReadDeliveryCode(
    private val scan: suspend () -> String?,
    private val onScanFailed: () -> Unit,
    private val busy: MutableState<Boolean>,
    private val scanMsg: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.readDeliveryCode(scan, onScanFailed, busy, scanMsg)
}
