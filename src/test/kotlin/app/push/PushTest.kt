package app.push

import app.courier.session.SessionHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val h = SessionHarness()

    @After fun tearDown() = h.stop()

    private fun registrations() = h.server.requests.count { it == "POST device-token" }

    @Test fun aTokenRegistersOncePerSignature() {
        // Logging in registers the stand-in's token.
        h.start(loggedIn = true)
        h.idleUntil { PushRegistrar.prefs().getString("kurye.push.registeredSignature", null) != null }
        val token = PushRegistrar.prefs().getString("kurye.push.fcmToken", null)
        assertEquals("\"$token\"", h.server.deviceTokens.single()["token"].toString())

        // The same environment, token and courier: nothing is sent again.
        PushRegistrar.retryPendingRegistration(false)
        h.run { PushRegistrar.syncRegistration() }
        assertEquals(1, registrations())

        // Forcing forgets the signature, so it registers again.
        PushRegistrar.retryPendingRegistration(true)
        h.idleUntil { registrations() == 2 }
    }
}
