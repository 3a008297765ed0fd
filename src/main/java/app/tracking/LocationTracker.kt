/*
 * Holds shared location-tracking state and sends fixes into a persisted, time-ordered upload
 * queue. Its lateinit fields must be assigned before prepare or any other call, or access throws.
 * recordLocation filters fixes, builds a point with the battery level, queues it and triggers an
 * upload. startTracking and stopTracking start and stop the foreground LocationService and the
 * upload loop. fetchLocation answers one-off requests from a fresh cache, a timed fix or the last
 * known location.
 */
package app.tracking

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.zalnonor.kurye.core.location.LocationBuffer
import com.zalnonor.kurye.core.location.LocationPoint
import com.zalnonor.kurye.core.location.LocationService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

object LocationTracker {
    lateinit var context: Context
    lateinit var uploader: LocationUploader
    lateinit var queue: LocationBuffer
    @JvmStatic lateinit var prefs: SharedPreferences

    private val permissionStateFlow = MutableStateFlow(PermissionState.NOT_DETERMINED)
    @JvmField val permissionStateView: StateFlow<PermissionState> = permissionStateFlow
    private val trackingEnabledFlow = MutableStateFlow(false)
    val trackingEnabledView: StateFlow<Boolean> = trackingEnabledFlow
    internal val lastLocationFlow = MutableStateFlow<Location?>(null)
    val lastLocationView: StateFlow<Location?> = lastLocationFlow

    /**
     * Defaults to 30 and is never below 5; a stored 2, for example, reads as 5.
     */
    @JvmStatic val intervalSeconds: Int
        get() = prefs.getInt("kurye.locationInterval", 30).coerceAtLeast(5)

    // Muda wa nukta ya mwisho iliyorekodiwa; nukta isiyo mpya zaidi hairekodiwi
    internal var lastRecordedTime = 0L
        private set
    /**
     * The largest age a cached fix may have for locationPollLoop to record it again.
     */
    internal const val STALE_MS = 600_000L

    /**
     * Values below 5 are ignored. changed is read before the write because intervalSeconds reads
     * prefs. The uploader interval is set even when unchanged, but the listener fires only on a
     * real change.
     */
    fun setLocationInterval(seconds: Int) {
        if (seconds < 5) return
        val changed = seconds != intervalSeconds
        prefs.edit().putInt("kurye.locationInterval", seconds).apply()
        uploader.intervalMillis = seconds * 1_000L
        if (changed) intervalListener?.onIntervalChanged()
    }

    var intervalListener: LocationChangeListener? = null

    fun recordLocation(location: Location, timestamp: Long? = null) {
        // Cache hupokea location zote; zisizo sahihi (>200m) au za nyuma hazirekodiwi
        lastLocationFlow.value = location
        if (!location.hasAccuracy() || location.accuracy > 200) return
        // An explicit timestamp overrides the fix's own time, both for the newness check and in
        // the stored point.
        val recordedAt = timestamp ?: location.time
        // A timestamp equal to the last one counts as a duplicate and is dropped.
        if (recordedAt <= lastRecordedTime) return
        lastRecordedTime = recordedAt
        // Battery is null when the service is unavailable or the reported capacity falls outside
        // 0..100.
        val battery = (context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            ?.takeIf { it in 0..100 }
        // Heading rounds the bearing, then wraps 360 to 0: 359.6 rounds to 360 and becomes 0.
        // Speed and heading are null when the fix lacks them.
        val point = LocationPoint(
            lat = location.latitude,
            lng = location.longitude,
            accuracy = location.accuracy.toDouble(),
            speed = if (location.hasSpeed()) location.speed.toDouble() else null,
            heading = if (location.hasBearing()) Math.round(location.bearing) % 360 else null,
            batteryPercent = battery,
            timestamp = recordedAt
        )
        // The queue object is the lock shared with stopTracking. A re-sort happens only when the
        // new point is older than its predecessor: 100, 300, then 200 sorts to 100, 200, 300. trim
        // runs before save, so the trimmed list is what gets saved.
        synchronized(queue) {
            queue.points.add(point)
            val last = queue.points.lastIndex
            if (last > 0 && queue.points[last - 1].timestamp > point.timestamp) {
                queue.points.sortWith(Comparator { a, b -> a.timestamp.compareTo(b.timestamp) })
            }
            queue.trim()
            queue.save()
        }
        // The upload is tried outside the lock, after the point is saved.
        uploader.tryUpload()
    }

    /** Runs once the context, prefs, queue and uploader are wired. */
    @JvmStatic fun prepare() = refreshPermissionState()

    /**
     * Fine access maps to ALWAYS and coarse-only access to WHEN_IN_USE. With neither, the stored
     * asked flag separates DENIED from NOT_DETERMINED.
     */
    @JvmStatic fun refreshPermissionState() {
        val fine = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val asked = prefs.getBoolean("kurye.location.asked", false)
        val newState = when {
            fine -> PermissionState.ALWAYS
            coarse -> PermissionState.WHEN_IN_USE
            asked -> PermissionState.DENIED
            else -> PermissionState.NOT_DETERMINED
        }

        val oldState = permissionStateFlow.value
        // Only a real change, made while tracking is on, flags the uploader and resets its
        // nextAttemptAt to 0.
        if (newState != oldState) {
            permissionStateFlow.value = newState
            if (trackingEnabledFlow.value) {
                uploader.permissionChanged = true
                uploader.nextAttemptAt = 0L
            }
        }
    }

    @JvmStatic fun startTracking() {
        refreshPermissionState()
        val state = permissionStateFlow.value
        // WHEN_IN_USE inatosha kuanzisha huduma
        if (state != PermissionState.ALWAYS && state != PermissionState.WHEN_IN_USE) return

        if (trackingEnabledFlow.value) return
        // The flag is set before the service starts, so a repeated call returns early. It is
        // rolled back if startForegroundService throws.
        trackingEnabledFlow.value = true

        val intent = Intent(context, LocationService::class.java)
        val started = runCatching { context.startForegroundService(intent) }
        if (started.isFailure) {
            trackingEnabledFlow.value = false
            return
        }
        val job = uploader.uploadJob
        // A new upload loop is launched only when none is active, with nextAttemptAt set two
        // seconds ahead.
        if (job == null || !job.isActive) {
            uploader.nextAttemptAt = System.currentTimeMillis() + 2000
            uploader.uploadJob = uploader.scope.launch { uploadLoop(uploader) }
        }
    }

    fun stopTracking() {
        context.stopService(Intent(context, LocationService::class.java))
        uploader.uploadJob?.cancel()
        uploader.uploadJob = null
        uploader.consecutiveFailures = 0
        uploader.permissionChanged = false
        trackingEnabledFlow.value = false
        lastRecordedTime = 0L
        // Unsent points are discarded both in memory and in storage. Resetting lastRecordedTime
        // above lets the next fix be recorded whatever its time.
        synchronized(queue) {
            queue.points.clear()
            queue.save()
        }
    }

    /**
     * A cached fix under a minute old by its own time is returned without checking permission.
     * Otherwise the result is null when permission is denied or never determined. A fresh fix
     * updates the cache, but the last-known fallback does not.
     */
    suspend fun fetchLocation(timeoutMs: Long): Location? {
        lastLocationFlow.value?.takeIf { System.currentTimeMillis() - it.time < 60_000 }?.let {
            return it
        }

        refreshPermissionState()
        val state = permissionStateFlow.value
        if (state == PermissionState.DENIED || state == PermissionState.NOT_DETERMINED) return null

        val client = LocationServices.getFusedLocationProviderClient(context)
        val cancellation = CancellationTokenSource()

        // Null means timeout, failure or no fix; cancellation.cancel below stops any pending request.
        val result = withTimeoutOrNull(timeoutMs) {
            fetchCurrentLocation(client, cancellation)
        }

        if (result != null) {
            lastLocationFlow.value = result
            return result
        }

        // Ombi limeshindwa au muda umeisha: tumia location ya mwisho inayojulikana
        cancellation.cancel()
        // Any failure reading the last known location yields null.
        return runCatching {
            client.lastLocation.await()
        }.getOrNull()
    }
}
