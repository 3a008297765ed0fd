package app.tracking

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.courier.CourierSession
import app.login.AppPreferences
import app.login.AuthPrefs
import app.login.LocalFileStore
import app.maps.compose.MapCallbackSwitch
import app.network.client.Environment
import com.zalnonor.kurye.core.location.LocationBuffer
import com.zalnonor.kurye.core.location.LocationService
import com.zalnonor.kurye.data.PhoneBody
import com.zalnonor.kurye.data.VerifyBody
import com.zalnonor.kurye.domain.LoginResult
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kurye.stub.CourierApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTrackingTest {
    private val server = CourierApiServer()
    private val api = CourierSession(8)
    private lateinit var app: Application

    @Before fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppPreferences.prefs = app.getSharedPreferences("kurye.settings", 0)
        AuthPrefs.prefs = app.getSharedPreferences("kurye.secure.fallback", 0)
        LocalFileStore.dir = app.filesDir
        server.start(URI(Environment.PRODUCTION.baseUrl).port)
        // Wired as KuryeApplication wires it.
        LocationTracker.context = app
        LocationTracker.prefs = AppPreferences.prefs
        LocationTracker.queue = LocationBuffer(File(app.filesDir, "location-queue.json"))
        LocationTracker.uploader = LocationUploader(LocationTracker.queue, api,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate), MapCallbackSwitch(11))
        LocationTracker.ticker.intervalMillis = LocationTracker.intervalSeconds * 1000L
        LocationTracker.ticker.tickHandler = MapCallbackSwitch(14)
        LocationTracker.prepare()
    }

    @After fun tearDown() {
        LocationTracker.stopTracking()
        server.stop()
    }

    private fun logInOnShift() = runBlocking {
        api.request<JsonElement, PhoneBody>("POST", "auth/request-otp", PhoneBody("5321234567"), auth = false)
        val login = api.request<LoginResult, VerifyBody>("POST", "auth/verify-otp",
            VerifyBody("5321234567", server.lastOtp("5321234567")!!, "Robolectric"), auth = false)
        AuthPrefs.prefs.edit().putString(AuthPrefs.tokenKey(), login.token).commit()
        api.startShift(PermissionState.ALWAYS.apiValue, null, null)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun fix(time: Long = System.currentTimeMillis()) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 41.04; longitude = 29.0; accuracy = 12f; this.time = time
    }

    @Test fun trackingStartsTheServiceWithPermissionAndStopsIt() {
        LocationTracker.startTracking()
        assertFalse("no permission, no tracking", LocationTracker.trackingEnabledView.value)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationTracker.startTracking()
        assertTrue(LocationTracker.trackingEnabledView.value)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        LocationTracker.stopTracking()
        assertFalse(LocationTracker.trackingEnabledView.value)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test fun aFixIsRecordedQueuedUploadedAndRemoved() {
        logInOnShift()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationTracker.prepare()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)

        shadowOf(manager).simulateLocation(fix())
        waitUntil { server.locations.isNotEmpty() }
        waitUntil { LocationTracker.queue.points.isEmpty() }
        val sent = server.locations.single()
        assertEquals("41.04", sent["latitude"].toString())
        assertEquals("[]", File(app.filesDir, "location-queue.json").readText())
        assertEquals("Vardiya açık", shadowOf(service.get()).lastForegroundNotification.extras.getString("android.title"))
        service.destroy()
    }

    @Test fun theServerIntervalIsApplied() {
        logInOnShift()
        server.answerNext("locations", 200,
            """{"data":{"accepted":1,"on_shift":true,"location_interval_seconds":15}}""")
        LocationTracker.recordLocation(fix())
        waitUntil { LocationTracker.intervalSeconds == 15 }
        assertEquals(15_000L, LocationTracker.uploader.intervalMillis)
    }

    @Test fun permissionStateFollowsTheGrantedPermissions() {
        val shadow = shadowOf(app)
        LocationTracker.refreshPermissionState()
        assertEquals(PermissionState.NOT_DETERMINED, LocationTracker.permissionStateView.value)
        LocationTracker.prefs.edit().putBoolean("kurye.location.asked", true).commit()
        LocationTracker.refreshPermissionState()
        assertEquals(PermissionState.DENIED, LocationTracker.permissionStateView.value)
        shadow.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationTracker.refreshPermissionState()
        assertEquals(PermissionState.WHEN_IN_USE, LocationTracker.permissionStateView.value)
        shadow.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationTracker.refreshPermissionState()
        assertEquals(PermissionState.ALWAYS, LocationTracker.permissionStateView.value)
    }
}
