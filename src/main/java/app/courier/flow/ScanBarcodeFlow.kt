package app.courier.flow

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scanBarcodeFlow(
    activity: Activity?,
    onScannedValue: suspend (String) -> String,
    scanMsg: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    scanMsg.value = null
    val scanResult = activity.scanQrCodeOrFail()
    // Any failure to run the scan shows the camera message and leaves busy untouched.
    if (scanResult.exceptionOrNull() != null) {
        scanMsg.value = "Kamera açılamadı. Google Play Hizmetleri güncel olmalı."
        return
    }
    // A null result returns quietly, leaving scanMsg cleared.
    val code = scanResult.getOrNull() ?: return
    busy.value = true
    val text = onScannedValue(code)
    scanMsg.value = text
    busy.value = false
}

/** scanBarcodeFlow as the coroutine body OpenCameraCoroutine and the home's scan action launch. */
class ScanBarcodeFlow(
    private val activity: Activity?,
    private val onScannedValue: suspend (String) -> String,
    private val scanMsg: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.scanBarcodeFlow(activity, onScannedValue, scanMsg, busy)
}
