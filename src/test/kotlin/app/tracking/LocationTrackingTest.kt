/*
 * Tests how location tracking follows the shift, the location permission and the server's answers
 * to uploads. LocationTracker is reached as a single shared object, so tearDown stops tracking
 * before the harness stops, and its state does not reach the next test. Tests drive it in three
 * ways: by changing the session's shift through auth.updateShift, by starting LocationService
 * under Robolectric and feeding it a simulated GPS fix, or by recording a fix directly and letting
 * the uploader send it. The result is then read from tracker views, Robolectric's record of
 * started and stopped services, the server's logged requests and locations, and the saved queue
 * file.
 */
package app.tracking

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.courier.session.RunnableTask
import app.courier.session.SessionHarness
import app.maps.compose.MapCallbackSwitch
import com.zalnonor.kurye.core.location.LocationService
import com.zalnonor.kurye.domain.ShiftRef
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTrackingTest {
    private val h = SessionHarness()

    @After fun tearDown() {
        // Stopped before the harness, because the tracker's state outlives each test.
        LocationTracker.stopTracking()
        h.stop()
    }

    // The handlers KuryeApplication hands the uploader.
    private fun wireUploader() {
        // Called before a fix is recorded by the tests that depend on the uploader's answer
        // handling (the interval and the off-shift answer); the other tests skip it.
        LocationTracker.uploader.intervalHandler = MapCallbackSwitch(14)
        LocationTracker.uploader.offShiftHandler = RunnableTask(h.session, 0)
    }

    /**
     * The same fix each time: GPS, accuracy 12 m, stamped now. The upload test looks for its
     * latitude, 41.04, in what the server received.
     */
    private fun fix() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 41.04; longitude = 29.0; accuracy = 12f; time = System.currentTimeMillis()
    }

    @Test fun trackingStartsWithAShiftAndStopsWithout() {
        h.start(loggedIn = true)
        val auth = h.session.auth
        auth.updateShift(ShiftRef(501, "2026-01-01T08:00:00Z"))
        // A shift alone, without a location permission, leaves tracking off.
        assertFalse("no permission, no tracking", LocationTracker.trackingEnabledView.value)

        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The same shift is set again after the grant, so that tracking is evaluated with the
        // permission in place.
        auth.updateShift(ShiftRef(501, "2026-01-01T08:00:00Z"))
        assertTrue(LocationTracker.trackingEnabledView.value)
        // Robolectric records started services; the next one recorded must be LocationService.
        assertEquals(LocationService::class.java.name, shadowOf(h.app).nextStartedService.component!!.className)

        // Clearing the shift turns tracking off and must stop the same service.
        auth.updateShift(null)
        assertFalse(LocationTracker.trackingEnabledView.value)
        assertEquals(LocationService::class.java.name, shadowOf(h.app).nextStoppedService.component!!.className)
    }

    @Test fun aFixIsRecordedQueuedUploadedAndRemoved() {
        h.start(loggedIn = true)
        // A shift is opened on the server directly through the API client, so that the upload
        // below is taken while on shift.
        h.run { h.session.api.startShift(PermissionState.ALWAYS.apiValue, null, null) }
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = h.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS provider is enabled before the service starts, so the simulated fix below has a
        // provider to come from.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        // A started service must show its foreground notification; its title is read from the
        // notification's extras.
        assertEquals("Vardiya açık", shadowOf(service.get()).lastForegroundNotification.extras.getString("android.title"))

        shadowOf(manager).simulateLocation(fix())
        // Recorded, queued, uploaded and removed: the wait ends only when the server holds the
        // point and the in-memory queue is empty.
        h.idleUntil { h.server.locations.isNotEmpty() && LocationTracker.queue.points.isEmpty() }
        assertEquals("41.04", h.server.locations.single()["latitude"].toString())
        // The saved queue is rewritten as an empty JSON array once the point is removed.
        assertEquals("[]", File(h.app.filesDir, "location-queue.json").readText())
        // Destroying the service ends it before tearDown stops tracking.
        service.destroy()
    }

    @Test fun theServerIntervalIsApplied() {
        h.start(loggedIn = true)
        wireUploader()
        // A scripted answer to the next upload that asks for a 15 s interval.
        h.server.answerNext("locations", 200,
            """{"data":{"accepted":1,"on_shift":true,"location_interval_seconds":15}}""")
        LocationTracker.recordLocation(fix())
        // The interval in seconds and the uploader's interval in milliseconds must agree: 15 ×
        // 1000 = 15000.
        h.idleUntil { LocationTracker.intervalSeconds == 15 }
        assertEquals(15_000L, LocationTracker.uploader.intervalMillis)
    }

    @Test fun anOffShiftAnswerRefreshesTheProfileAndStopsTracking() {
        // The app thinks a shift is open; the server has none (closed from the panel).
        h.start(loggedIn = true)
        wireUploader()
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        h.session.auth.updateShift(ShiftRef(501, "2026-01-01T08:00:00Z"))
        assertTrue(LocationTracker.trackingEnabledView.value)

        // startTracking holds the first upload back 2 s; flush sends at once.
        LocationTracker.recordLocation(fix())
        LocationTracker.uploader.flush()
        // The off-shift answer arrives on another thread, so the test waits for tracking to turn
        // off, then checks that the shift was cleared.
        h.idleUntil { !LocationTracker.trackingEnabledView.value }
        assertFalse(h.session.auth.hasShift())
        // The profile refresh must be the last request the server saw, coming after the upload.
        assertTrue(h.server.requests.last() == "GET me")
    }

    @Test fun permissionStateFollowsTheGrantedPermissions() {
        h.start()
        // Each change below is followed by an explicit refresh, and the view is read right after
        // it.
        LocationTracker.refreshPermissionState()
        // No permission and no record of having asked: not yet determined.
        assertEquals(PermissionState.NOT_DETERMINED, LocationTracker.permissionStateView.value)
        // commit writes synchronously, so the next refresh already sees that the permission was
        // asked for; without a grant that reads as denied.
        LocationTracker.prefs.edit().putBoolean("kurye.location.asked", true).commit()
        LocationTracker.refreshPermissionState()
        assertEquals(PermissionState.DENIED, LocationTracker.permissionStateView.value)
        // Coarse location alone maps to WHEN_IN_USE, and adding fine location maps to ALWAYS.
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationTracker.refreshPermissionState()
        assertEquals(PermissionState.WHEN_IN_USE, LocationTracker.permissionStateView.value)
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationTracker.refreshPermissionState()
        assertEquals(PermissionState.ALWAYS, LocationTracker.permissionStateView.value)
    }
}
