package app.courier.session

import kotlinx.coroutines.launch
import app.tracking.LocationTracker

/** Çevrimdışı durumdan dönüldüyse teslimat yeniden denemelerini sıfırlar,
 *  bekleyen konum yüklemelerini gönderir ve kuryeyi yeniden senkronize eder. */
suspend fun resumeAfterReconnect(session: SessionManager) {
    // Reads the old flag and clears it in one step; the body runs only when it was true.
    if (session.offline.value.also { session.offline.value = false }) {
        val deliveries = session.deliveryService
        // The retry state is reset before pending actions are flushed.
        deliveries.retryCount = 0
        deliveries.retryJob?.cancel()
        deliveries.scope.launch { deliveries.processQueue() }
        LocationTracker.uploader.flush()
        session.auth.sync()
    }
}
