/*
 * Keeps a foreground location service running for an open shift. onStartCommand raises it with an
 * ongoing notification. onCreate starts a fix loop and the poll loop in one main-thread scope, and
 * onDestroy cancels both. The fix loop asks for one current location, hands it to LocationTracker,
 * then sleeps for the tracker's interval. A server interval change replaces that loop.
 */
package com.zalnonor.kurye.core.location

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.tracking.LocationChangeListener
import app.tracking.LocationTracker
import app.tracking.fetchCurrentLocation
import app.tracking.locationPollLoop
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.zalnonor.kurye.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs while a shift is open: shows "Vardiya açık", takes a fix every interval and records it,
 * and runs the poll loop that re-records the last fix when none comes.
 */
class LocationService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var fixes: Job? = null

    override fun onCreate() {
        super.onCreate()
        // A new interval from the server restarts the wait between fixes.
        LocationTracker.intervalListener = LocationChangeListener { takeFixes() }
        takeFixes()
        scope.launch { locationPollLoop() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationCompat.Builder(this, "orders")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Vardiya açık")
            .setOngoing(true)
            .build()
        // Each start command repeats this with the same id, so the one notification is updated
        // rather than a second one added.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate and its loops again.
        return START_STICKY
    }

    private fun takeFixes() {
        // Cancelling the previous loop first keeps just one fix loop running after an interval
        // change, and the new loop fetches at once.
        fixes?.cancel()
        val client = LocationServices.getFusedLocationProviderClient(this)
        fixes = scope.launch {
            while (isActive) {
                fetchCurrentLocation(client, CancellationTokenSource())?.let { LocationTracker.recordLocation(it) }
                // The interval is read again on every round. For example, 30 seconds gives a 30000
                // ms wait.
                delay(LocationTracker.intervalSeconds * 1_000L)
            }
        }
    }

    override fun onDestroy() {
        // Clearing the listener leaves LocationTracker with no reference to this destroyed
        // service.
        LocationTracker.intervalListener = null
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val NOTIFICATION_ID = 1
    }
}
