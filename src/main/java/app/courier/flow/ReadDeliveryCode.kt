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
    scanMsg.value = null
    val code = scan()
    // busy is cleared before the result is used, so onScanFailed runs with busy already false.
    busy.value = false
    if (code != null) scanMsg.value = code else onScanFailed()
}
