package app.tracking

import app.courier.CourierSession
import com.zalnonor.kurye.core.location.LocationBuffer
import com.zalnonor.kurye.data.LocationPointPayload
import com.zalnonor.kurye.data.LocationUploadBody
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the queued fixes to `locations` at most once per [intervalMillis], backing off after a
 * failure. The reply's interval goes to [intervalHandler]; an off-shift reply runs [offShiftHandler].
 */
class LocationUploader(
    private val queue: LocationBuffer,
    private val api: CourierSession,
    val scope: CoroutineScope,
    @JvmField var intervalHandler: (Int) -> Any? = {},
) {
    @JvmField var intervalMillis = 30_000L
    @JvmField var offShiftHandler: () -> Any? = {}

    // The server is told about a permission change even when no point waits.
    var permissionChanged = false
    var nextAttemptAt = 0L
    var uploadJob: Job? = null
    var consecutiveFailures = 0
    private var sending: Job? = null

    fun tryUpload() {
        if (sending?.isActive == true || System.currentTimeMillis() < nextAttemptAt) return
        if (!permissionChanged && synchronized(queue) { queue.points.isEmpty() }) return
        sending = scope.launch { uploadOnce() }
    }

    /** Uploads now, without waiting out the interval or a back-off. */
    fun flush() {
        nextAttemptAt = 0L
        tryUpload()
    }

    suspend fun uploadOnce() {
        val batch = synchronized(queue) { queue.points.toList() }
        val payload = batch.mapTo(ArrayList()) {
            LocationPointPayload(it.lat, it.lng, it.accuracy, it.speed, it.heading, it.batteryPercent,
                Instant.ofEpochMilli(it.timestamp).toString())
        }
        val result = try {
            api.uploadLocation(LocationUploadBody(LocationTracker.permissionStateView.value.apiValue, payload))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            consecutiveFailures++
            // 5 s doubling per failure up to 5 min, as the action queue backs off.
            nextAttemptAt = System.currentTimeMillis() +
                minOf(300_000L, 5_000L shl (consecutiveFailures - 1).coerceAtMost(6))
            return
        }
        consecutiveFailures = 0
        permissionChanged = false
        val sent = batch.mapTo(HashSet()) { it.id }
        // Points recorded while the request was out stay queued for the next upload.
        synchronized(queue) {
            queue.points.removeAll { it.id in sent }
            queue.save()
        }
        result.locationIntervalSeconds?.let { intervalHandler(it) }
        nextAttemptAt = System.currentTimeMillis() + intervalMillis
        if (!result.onShift) offShiftHandler()
    }
}
