package app.login

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.courier.session.BannerMode
import app.courier.session.SessionHarness
import app.network.client.Environment
import com.zalnonor.kurye.ComposeDriver
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Login and the gates after it, through the screens themselves against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LoginAndGatesTest {
    private val h = SessionHarness()
    private lateinit var ui: ComposeDriver
    private lateinit var activity: ComponentActivity
    private var controller: org.robolectric.android.controller.ActivityController<ComponentActivity>? = null

    // Frames come only as the clock moves, so a spinning progress indicator cannot hold the looper.
    @Before fun setUp() = ShadowChoreographer.setPaused(true)

    @After fun tearDown() {
        // The next test gets a fresh composition: this one is disposed with its activity.
        // A spinner left running would otherwise hold the frame clock the next test's screen needs.
        controller?.pause()?.stop()?.destroy()
        frames()
        h.stop()
    }

    /** A few frames' worth of time: recomposition, layout and the answers that came back. */
    private fun frames(n: Int = 8) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; screen: ${ui.texts()}" }
            frames(1)
        }
        // What composition just produced is laid out on the next frames.
        frames()
    }

    private fun tap(text: String) {
        ui.click(text)
        frames()
    }

    private fun type(field: String, value: String) {
        ui.type(field, value)
        frames()
    }

    private fun show(screen: (androidx.compose.runtime.Composer) -> Unit): ComposeDriver {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller!!.get()
        activity.setContent { screen(currentComposer) }
        ui = ComposeDriver(activity)
        frames()
        return ui
    }

    private fun enabled(text: String) = SemanticsProperties.Disabled !in ui.nodeWithText(text).config

    private fun typePhone() = type("Cep telefonu", h.phone)

    @Test fun logsInWithPhoneAndCode() {
        h.start()
        show { LoginScreen.LoginContent(0, it) }
        typePhone()
        assertTrue(ui.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "532 123 45 67" })
        tap("Kod gönder")
        until { "Giriş yap" in ui.texts() }
        // The code goes in as typed; six digits send it at once.
        type("Kod", h.server.lastOtp(h.phone)!!)
        until { h.session.auth.loggedIn.value }
    }

    @Test fun wrongCodeShowsItsMessageAndEmptyPhoneKeepsTheButtonOff() {
        h.start()
        show { LoginScreen.LoginContent(0, it) }
        assertFalse(enabled("Kod gönder"))
        typePhone()
        assertTrue(enabled("Kod gönder"))
        tap("Kod gönder")
        until { "Giriş yap" in ui.texts() }
        val wrong = if (h.server.lastOtp(h.phone) == "000000") "111111" else "000000"
        type("Kod", wrong)
        until { "Kod hatalı veya süresi dolmuş." in ui.texts() }
        assertFalse(h.session.auth.loggedIn.value)
        // The wrong code is cleared for the next try, and the number can be changed.
        tap("Numarayı değiştir")
        until { "Kod gönder" in ui.texts() }
    }

    @Test fun resendWaitsForItsCountdown() {
        h.start()
        show { LoginScreen.LoginContent(0, it) }
        typePhone()
        tap("Kod gönder")
        until { "Giriş yap" in ui.texts() }
        val sent = h.server.requests.count { it == "POST auth/request-otp" }
        // The countdown runs on the wall clock: a second later it shows one less, and tapping it sends nothing.
        until { "Tekrar gönder (${ResendCountdown.RESEND_SECONDS - 1})" in ui.texts() }
        val waiting = "Tekrar gönder (${ResendCountdown.RESEND_SECONDS - 1})"
        assertFalse(enabled(waiting))
        tap(waiting)
        frames()
        assertEquals(sent, h.server.requests.count { it == "POST auth/request-otp" })
    }

    @Test fun serverPickerUnlocksAndSwitches() {
        h.start()
        show { LoginScreen.LoginContent(0, it) }
        assertFalse("Sunucu ortamı" in ui.texts())
        repeat(7) { tap("Kurye") }
        assertTrue(AppPreferences.prefs.getBoolean("kurye.environmentSelectorUnlocked", false))
        val test = ui.texts().first { it.startsWith("Test — ") }
        assertTrue(ui.texts().any { it.startsWith("Sürüm 1.0.4 (7) · ") })
        tap(test)
        tap("Tamam")
        assertEquals("TEST", AppPreferences.prefs.getString("kurye.environment", null))
        // The badge now names the server and opens the picker again.
        tap("Test")
        assertTrue("Sunucu ortamı" in ui.texts())
    }

    @Test fun consentAccepted() {
        h.start(loggedIn = true, consented = false)
        show { GateScreens.ConsentScreen(0, it) }
        assertFalse(enabled("Onaylıyorum"))
        tap("Kurye Aydınlatma Metni’ni okudum ve anladım.")
        tap("Onaylıyorum")
        until { h.session.auth.courier.value?.locationConsentGiven == true }
    }

    @Test fun profileErrorAndRetry() {
        h.start(loggedIn = true)
        h.session.auth.courierFlow.value = null
        h.server.failNext("me", 500)
        show { GateScreens.ProfileLoadingScreen(0, it) }
        until { "Profil yüklenemedi" in ui.texts() }
        assertTrue("Sunucuda bir sorun var. Birazdan tekrar deneyin." in ui.texts())
        tap("Tekrar dene")
        until { h.session.auth.courier.value != null }
    }

    @Test fun forcedUpdateShowsItsScreenAndLink() {
        h.start()
        h.server.updateRequired = true
        h.run { h.session.versionGate.checkVersion() }
        assertEquals(BannerMode.BLOCKING, h.session.versionGate.status.value)
        show { GateScreens.ForceUpdateScreen(0, it) }
        assertTrue("Güncelleme gerekiyor" in ui.texts())
        assertTrue(h.session.versionGate.blockingTextPublic.value in ui.texts())
        tap("Google Play'de güncelle")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.zalnonor.kurye", opened.dataString)
    }
}
