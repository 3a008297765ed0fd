@file:JvmName("CodeScanner")

package app.courier.flow

import android.app.Activity

/**
 * Opens Play services' code scanner and gives the code it read. A scanner that cannot run (no
 * activity, no camera, its module missing) is a failure; a scan the courier closes cancels the
 * caller, as in scanQrCode.
 */
suspend fun Activity?.scanQrCodeOrFail(): Result<String?> =
    if (this == null) Result.failure(IllegalStateException("Tarayıcı için ekran yok")) else scanQrCode(this)
