package app.tracking

import app.courier.CourierSession
import com.zalnonor.kurye.core.location.LocationBuffer
import com.zalnonor.kurye.data.LocationPointPayload
import com.zalnonor.kurye.data.LocationUploadBody
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the queued points to `locations` and drops the ones sent; after a failure it waits longer
 * each time (up to five minutes).
 */
class LocationUploader(
    val queue: LocationBuffer,
    val api: CourierSession,
    val scope: CoroutineScope,
) {
    @Volatile var intervalMillis = 30_000L
    @Volatile var permissionChanged = false
    @Volatile var nextAttemptAt = 0L
    @Volatile var consecutiveFailures = 0
    var uploadJob: Job? = null
    private var sending: Job? = null

    /** Sends once the next attempt is due. */
    fun tryUpload() {
        if (System.currentTimeMillis() >= nextAttemptAt) flush()
    }

    /** Sends now; a send already running is left to finish. */
    fun flush() {
        if (sending?.isActive == true) return
        sending = scope.launch { uploadOnce() }
    }

    suspend fun uploadOnce() {
        val batch = synchronized(queue) { queue.points.toList() }
        // A permission change is reported even with nothing queued.
        if (batch.isEmpty() && !permissionChanged) return
        val payloads = batch.mapTo(ArrayList()) {
            LocationPointPayload(it.lat, it.lng, it.accuracy, it.speed, it.heading, it.batteryPercent,
                Instant.ofEpochMilli(it.timestamp).toString())
        }
        try {
            api.uploadLocation(LocationUploadBody(LocationTracker.permissionStateView.value.name, payloads))
            val sent = batch.mapTo(HashSet()) { it.id }
            synchronized(queue) {
                queue.points.removeAll { it.id in sent }
                queue.save()
            }
            permissionChanged = false
            consecutiveFailures = 0
            nextAttemptAt = System.currentTimeMillis() + intervalMillis
        } catch (e: Exception) {
            consecutiveFailures++
            nextAttemptAt = System.currentTimeMillis() +
                minOf(300_000L, intervalMillis shl minOf(consecutiveFailures, 4))
        }
    }
}
