/*
 * Two suspend lambdas written as classes: one submits the courier's consent and passes the
 * refreshed courier on, the other reloads the shift summary. Each one sets the Compose state it
 * was given.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.courier.session.SessionManager
import app.login.loadSummary
import com.zalnonor.kurye.domain.Courier
import host.CourierHost
import kotlinx.coroutines.CoroutineScope

// Coroutines LaunchLambda starts (kinds 2 and 3).

/** Onayı gönderir ve güncel kurye bilgisini [onCourier]'a verir. */
class ConsentRoutine(
    private val session: SessionManager,
    private val onCourier: (Courier?) -> Unit,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loading is cleared in finally, so it returns to false even when submitConsent throws. In
        // that case onCourier is not called and the exception goes up to the scope that launched
        // this.
        loading.value = true
        try {
            session.auth.submitConsent()
            onCourier(session.auth.courier.value)
        } finally {
            loading.value = false
        }
    }
}

/** Vardiya özetini yeniler (ShiftScreens'in loadSummary'si). */
class SummaryRefreshRoutine(
    private val host: CourierHost,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSummary(host, loading, error)
}
