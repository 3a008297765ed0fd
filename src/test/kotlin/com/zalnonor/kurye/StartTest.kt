package com.zalnonor.kurye

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import app.courier.session.SessionManager
import app.login.AppPreferences
import app.login.AuthPrefs
import app.login.PrefKeys
import app.network.client.Environment
import app.tracking.LocationTracker
import com.zalnonor.kurye.core.location.LocationService
import java.io.File
import java.net.URI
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start: KuryeApplication as the manifest names it, against the stand-in courier API server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KuryeApplication::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = CourierApiServer()
    private val phone = "5321234567"

    @Before fun setUp() {
        server.start(URI(Environment.PRODUCTION.baseUrl).port)
    }

    @After fun tearDown() {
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
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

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
}
