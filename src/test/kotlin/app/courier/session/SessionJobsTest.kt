package app.courier.session

import app.login.AuthPrefs
import app.login.LocalFileStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each job of the session, through SessionManager against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    private val h = SessionHarness()

    @After fun tearDown() = h.stop()

    @Test fun logInWithTheSmsCode() {
        h.start()
        val auth = h.session.auth
        assertFalse(auth.loggedIn.value)
        h.run { auth.requestOtp("0532 123 45 67") }
        h.run { auth.verifyOtp(h.phone, h.server.lastOtp(h.phone)!!) }
        assertTrue(auth.loggedIn.value)
        assertTrue(AuthPrefs.isLoggedIn())
        assertEquals("Emre Yıldız", auth.courier.value!!.name)
        assertTrue(LocalFileStore.file("me.json").exists())
    }

    @Test fun startupSyncLoadsProfileAndPoolOnShift() {
        h.start(loggedIn = true, onShift = true)
        val session = h.session
        h.idleUntil { session.deliveryService.deliveryPool.value.deliveries.isNotEmpty() }
        assertEquals(listOf(201, 202), session.deliveryService.deliveryPool.value.deliveries.map { it.id })
        assertTrue(session.auth.hasShift())
        assertEquals(BannerMode.OK, session.versionGate.status.value)
    }
}
