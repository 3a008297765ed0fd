package com.zalnonor.kurye

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.view.KeyEvent
import android.os.Looper
import app.courier.session.SessionManager
import app.login.AppPreferences
import app.login.AuthPrefs
import app.login.PrefKeys
import app.network.client.Environment
import app.push.VibrationAlerter
import app.tracking.LocationTracker
import com.zalnonor.kurye.core.location.LocationService
import java.io.File
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kurye.stub.CourierApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The start: KuryeApplication and MainActivity as the manifest names them, against the stand-in courier API server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KuryeApplication::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = CourierApiServer()
    private val phone = "5321234567"
    private lateinit var ui: ComposeDriver
    private var activity: ActivityController<MainActivity>? = null

    @Before fun setUp() {
        server.start(URI(Environment.PRODUCTION.baseUrl).port)
        // Frames come as the clock moves, so a spinner cannot hold the looper.
        ShadowChoreographer.setPaused(true)
    }

    @After fun tearDown() {
        // The screen goes with its test, and its last frames run now: a frame still scheduled when the test
        // ends would hold the choreographer, which Robolectric keeps, for the next test.
        activity?.pause()?.stop()?.destroy()
        repeat(8) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        LocationTracker.stopTracking()
        SessionManager.instance?.scope?.cancel()
        server.stop()
    }

    /** A new process over what is stored (Robolectric keeps the statics of earlier tests, the session among them). */
    private fun startProcess(): SessionManager {
        SessionManager.instance?.scope?.cancel()
        SessionManager.instance = null
        app.onCreate()
        return SessionManager.instance!!
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; screen: " + runCatching { ui.texts() }.getOrNull() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** MainActivity as the launcher or a notification starts it. */
    private fun launch(intent: Intent = Intent()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { activity = it; ui = ComposeDriver(it.get()) }

    // The window is attached on the first frame, so the screen may not be there yet.
    private fun screenShows(text: String) = waitUntil { runCatching { ui.texts() }.getOrDefault(emptyList()).any { it.startsWith(text) } }

    /** A courier logged in and consented before this start. */
    private fun loggedInAtHome(): SessionManager {
        val first = startProcess()
        logIn(first)
        val done = first.scope.async { first.auth.submitConsent() }
        waitUntil { done.isCompleted }
        val session = startProcess()
        launch()
        screenShows("Vardiyayı başlat")
        return session
    }

    private fun notification(deliveryId: Int, type: String) =
        Intent().putExtra("delivery_id", deliveryId.toString()).putExtra("type", type)

    /** Logs the courier in through the app's session, as the login screen does. */
    private fun logIn(session: SessionManager) {
        val done = session.scope.async {
            session.auth.requestOtp(phone)
            session.auth.verifyOtp(phone, server.lastOtp(phone)!!)
        }
        waitUntil { done.isCompleted }
        assertTrue(AuthPrefs.isLoggedIn())
    }

    @Test fun migrationMovesStagingToTestAndDropsItsQueuesCachesAndToken() {
        val settings = app.getSharedPreferences("kurye.settings", 0)
        settings.edit().clear().putString("kurye.environment", "STAGING").putBoolean("kurye.shiftOpen.STAGING", true).commit()
        val files = listOf("location-queue.json", "action-queue.json", "cache-STAGING-me.json", "cache-PRODUCTION-me.json")
            .map { File(app.filesDir, it).apply { writeText("[]") } }
        // Under Robolectric the keystore is missing: the secure store is the plain fallback.
        app.getSharedPreferences("kurye.secure.fallback", 0).edit().putString("token.STAGING", "t").commit()

        startProcess()

        assertEquals("TEST", settings.getString("kurye.environment", null))
        assertTrue(settings.getBoolean("kurye.environment.migratedV2", false))
        assertFalse(settings.contains("kurye.shiftOpen.STAGING"))
        assertEquals(listOf(false, false, false, true), files.map { it.exists() })
        assertFalse(AuthPrefs.prefs.contains("token.STAGING"))
        assertTrue(AuthPrefs.prefs === app.getSharedPreferences("kurye.secure.fallback", 0))
    }

    @Test fun aRestartSyncsTheCourierResumesAnOpenShiftAndRegistersForPush() {
        logIn(startProcess())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppPreferences.prefs.edit().putBoolean(PrefKeys.shiftOpenKey(), true).commit()
        // The old process is gone, its tracking with it.
        LocationTracker.stopTracking()
        shadowOf(app).clearStartedServices()
        val before = server.requests.size

        startProcess()

        // Resumed at once, before the profile sync answers.
        assertTrue(LocationTracker.trackingEnabledView.value)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        waitUntil { "GET me" in server.requests.drop(before) }
        waitUntil { server.deviceTokens.isNotEmpty() }
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(notifications.getNotificationChannel("orders"))
        assertNotNull(notifications.getNotificationChannel("kurye_yeni_paket"))
    }

    @Test fun aClosedShiftIsNotResumed() {
        logIn(startProcess())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationTracker.stopTracking()
        shadowOf(app).clearStartedServices()

        startProcess()

        assertFalse(LocationTracker.trackingEnabledView.value)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test fun aFreshInstallStartsAtTheLogin() {
        startProcess()
        launch()
        screenShows("Kod gönder")
    }

    @Test fun aLoggedInCourierStartsAtHome() {
        loggedInAtHome()
    }

    @Test fun aNotificationOpensItsDeliveryUnlessItWasUnassigned() {
        val session = loggedInAtHome()
        activity!!.newIntent(notification(101, "delivery_unassigned"))
        assertNull(session.openDeliveryRequest.value)
        activity!!.newIntent(notification(101, "delivery_assigned"))
        screenShows("Paket · ")
        assertNull(session.openDeliveryRequest.value)
    }

    @Test fun aNotificationThatStartsTheAppAsksForItsDelivery() {
        val session = startProcess()
        launch(notification(102, "delivery_cancelled"))
        assertEquals(102, session.openDeliveryRequest.value)
    }

    @Test fun theVolumeKeysSilenceTheAlertAndOtherwisePassThrough() {
        startProcess()
        launch()
        VibrationAlerter.alertVisible.value = true
        assertTrue(ui.pressKey(KeyEvent.KEYCODE_VOLUME_DOWN))
        assertFalse(VibrationAlerter.alertVisible.value)
        assertFalse(ui.pressKey(KeyEvent.KEYCODE_VOLUME_UP))
    }
}
