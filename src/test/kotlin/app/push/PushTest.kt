/*
 * Checks the push path under Robolectric: device-token registration with the courier API server,
 * and what a received Firebase data message does to notifications, vibration and the delivery
 * list. Each test starts a logged-in session through the harness, which is stopped after it.
 * receive builds KuryeMessagingService with the intent Firebase delivers and runs its start
 * command. Assertions that read notifications right after receive expect them to be posted by
 * then. Notifications are read back from Robolectric's shadow NotificationManager by tag and id,
 * and requests from the server's log of "METHOD path" lines.
 */
package app.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Vibrator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.courier.session.SessionHarness
import com.google.firebase.messaging.FirebaseMessagingService
import com.zalnonor.kurye.core.push.KuryeMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val h = SessionHarness()
    /**
     * A getter, so the shadow NotificationManager is looked up anew on each read rather than once
     * when the test object is built.
     */
    private val notifications get() = shadowOf(h.app.getSystemService(NotificationManager::class.java))

    @After fun tearDown() = h.stop()

    /**
     * Counts the registration requests the server has logged, matched on the exact "METHOD path"
     * form it records.
     */
    private fun registrations() = h.server.requests.count { it == "POST device-token" }

    private fun receive(type: String) {
        // Only a data payload with a fixed delivery id of "101"; the notification lookups below
        // use 101 as the notification id to match it.
        val data = mapOf("type" to type, "delivery_id" to "101")
        Robolectric.buildService(KuryeMessagingService::class.java,
            FirebaseMessagingService.messageIntent(h.app, data, null, null)).create().startCommand(0, 1)
    }

    @Test fun aTokenRegistersOncePerSignature() {
        // Logging in registers the stand-in's token.
        h.start(loggedIn = true)
        // Registration is asynchronous, so the test waits for the registrar to store the signature
        // of what it registered before reading the saved token.
        h.idleUntil { PushRegistrar.prefs().getString("kurye.push.registeredSignature", null) != null }
        val token = PushRegistrar.prefs().getString("kurye.push.fcmToken", null)
        // The server keeps the JSON value, whose string form keeps the quotes, so the token is
        // compared wrapped in quotes.
        assertEquals("\"$token\"", h.server.deviceTokens.single()["token"].toString())

        // The same environment, token and courier: nothing is sent again.
        PushRegistrar.retryPendingRegistration(false)
        // With environment, token and courier unchanged, neither the non-forced retry nor a sync
        // sends anything, so the count stays at one.
        h.run { PushRegistrar.syncRegistration() }
        assertEquals(1, registrations())

        // Forcing forgets the signature, so it registers again.
        PushRegistrar.retryPendingRegistration(true)
        // The forced retry sends a second registration; the wait ends once the server has logged
        // it.
        h.idleUntil { registrations() == 2 }
    }

    @Test fun anAssignmentPostsItsNotificationAndRefreshesTheDeliveries() {
        h.start(loggedIn = true)
        // Granted before the message arrives, so the assignment can be posted as a notification at
        // all.
        shadowOf(h.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val refreshes = h.server.requests.count { it == "GET deliveries" }
        receive("delivery_assigned")

        // Looked up under the assignment tag and the delivery id as notification id; a null result
        // here would fail on the next line.
        val posted = notifications.getNotification("yeni_paket", 101)
        assertEquals("kurye_yeni_paket", posted.channelId)
        assertEquals("Yeni paket", posted.extras.getString(Notification.EXTRA_TITLE))
        // In the background it rings until it is seen.
        assertTrue(posted.flags and Notification.FLAG_INSISTENT != 0)
        // The refresh runs in the background, so the test waits for one more deliveries request
        // than were logged before the message.
        h.idleUntil { h.server.requests.count { it == "GET deliveries" } > refreshes }
    }

    @Test fun anUnassignmentCancelsTheAssignmentNotification() {
        h.start(loggedIn = true)
        shadowOf(h.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive("delivery_assigned")
        receive("delivery_unassigned")
        // Both checks are needed: the first shows that the assignment notification is gone, the
        // second that nothing else was left in its place.
        assertNull(notifications.getNotification("yeni_paket", 101))
        assertEquals(0, notifications.size())
    }

    @Test fun theForegroundAlertAndItsSilencing() {
        h.start(loggedIn = true)
        shadowOf(h.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The process lifecycle is moved to STARTED to put the app in the foreground for this
        // test; the finally block puts it back to CREATED so the state does not carry into later
        // tests.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.STARTED
        try {
            receive("delivery_assigned")
            h.idle()
            val vibrator = shadowOf(h.app.getSystemService(Vibrator::class.java))
            // The alert's pattern, repeated until it is silenced.
            assertTrue(VibrationAlerter.vibrationPattern contentEquals vibrator.pattern)
            // A repeat index of 0 makes the vibrator loop the whole pattern from its start until
            // it is cancelled.
            assertEquals(0, vibrator.repeat)
            assertTrue(VibrationAlerter.alertVisible.value)
            val posted = notifications.getNotification("yeni_paket", 101)
            // In the foreground the notification carries no insistent flag, unlike the background
            // case in the assignment test.
            assertEquals(0, posted.flags and Notification.FLAG_INSISTENT)

            // Silencing must both stop the vibration and hide the alert, checked in that order
            // below.
            VibrationAlerter.silence(h.app)
            assertFalse(vibrator.isVibrating)
            assertFalse(VibrationAlerter.alertVisible.value)
        } finally {
            process.currentState = Lifecycle.State.CREATED
        }
    }
}
