package app.login

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.courier.session.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Login and the gates after it, from the app's start (MainActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LoginAndGatesTest : ScreenTest() {
    /** The app started over the session, once [first] is on screen. */
    private fun open(first: String) {
        h.launch()
        h.framesUntil { shows(first) }
    }

    private fun enabled(text: String) = SemanticsProperties.Disabled !in ui.nodeWithText(text).config

    @Test fun logsInWithPhoneAndCode() {
        h.start()
        open("Kod gönder")
        type("Cep telefonu", h.phone)
        assertTrue(ui.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "532 123 45 67" })
        tap("Kod gönder")
        h.framesUntil { shows("Giriş yap") }
        // The code goes in as typed; six digits send it at once.
        type("Kod", h.server.lastOtp(h.phone)!!)
        h.framesUntil { h.session.auth.loggedIn.value }
        // The courier has not consented yet: the consent screen comes before the home.
        h.framesUntil { shows("Onaylıyorum") }
    }

    @Test fun wrongCodeShowsItsMessageAndEmptyPhoneKeepsTheButtonOff() {
        h.start()
        open("Kod gönder")
        assertFalse(enabled("Kod gönder"))
        type("Cep telefonu", h.phone)
        assertTrue(enabled("Kod gönder"))
        tap("Kod gönder")
        h.framesUntil { shows("Giriş yap") }
        val wrong = if (h.server.lastOtp(h.phone) == "000000") "111111" else "000000"
        type("Kod", wrong)
        h.framesUntil { shows("Kod hatalı veya süresi dolmuş.") }
        assertFalse(h.session.auth.loggedIn.value)
        // The wrong code is cleared for the next try, and the number can be changed.
        tap("Numarayı değiştir")
        h.framesUntil { shows("Kod gönder") }
    }

    @Test fun resendWaitsForItsCountdown() {
        h.start()
        open("Kod gönder")
        type("Cep telefonu", h.phone)
        tap("Kod gönder")
        h.framesUntil { shows("Giriş yap") }
        val sent = h.server.requests.count { it == "POST auth/request-otp" }
        // The countdown runs on the wall clock: a second later it shows one less, and tapping it sends nothing.
        val waiting = "Tekrar gönder (${ResendCountdown.RESEND_SECONDS - 1})"
        h.framesUntil { shows(waiting) }
        assertFalse(enabled(waiting))
        tap(waiting)
        h.frames()
        assertEquals(sent, h.server.requests.count { it == "POST auth/request-otp" })
    }

    @Test fun serverPickerUnlocksAndSwitches() {
        h.start()
        open("Kod gönder")
        assertFalse(shows("Sunucu ortamı"))
        repeat(7) { tap("Kurye") }
        assertTrue(AppPreferences.prefs.getBoolean("kurye.environmentSelectorUnlocked", false))
        val test = ui.texts().first { it.startsWith("Test — ") }
        assertTrue(ui.texts().any { it.startsWith("Sürüm 1.0.4 (7) · ") })
        tap(test)
        tap("Tamam")
        assertEquals("TEST", AppPreferences.prefs.getString("kurye.environment", null))
        // The badge now names the server and opens the picker again.
        tap("Test")
        assertTrue(shows("Sunucu ortamı"))
    }

    @Test fun consentAcceptedOpensTheHome() {
        h.start(loggedIn = true, consented = false)
        open("Onaylıyorum")
        assertFalse(enabled("Onaylıyorum"))
        tap("Kurye Aydınlatma Metni’ni okudum ve anladım.")
        tap("Onaylıyorum")
        h.framesUntil { shows("Vardiyayı başlat") }
        assertTrue(h.session.auth.courier.value!!.locationConsentGiven)
    }

    @Test fun profileErrorAndRetry() {
        h.start(loggedIn = true)
        // No profile cached (as when me.json is lost), and the server fails the load the profile screen starts.
        h.session.auth.courierFlow.value = null
        h.server.failNext("me", 500)
        open("Profil yüklenemedi")
        assertTrue(shows("Sunucuda bir sorun var. Birazdan tekrar deneyin."))
        tap("Tekrar dene")
        h.framesUntil { shows("Vardiyayı başlat") }
    }

    @Test fun forcedUpdateShowsItsScreenAndLink() {
        h.server.updateRequired = true
        h.start()
        open("Güncelleme gerekiyor")
        assertTrue(shows(h.session.versionGate.blockingTextPublic.value))
        tap("Google Play'de güncelle")
        val opened = shadowOf(h.activity!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.zalnonor.kurye", opened.dataString)
    }
}
