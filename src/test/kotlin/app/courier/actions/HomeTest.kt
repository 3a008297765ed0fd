/*
 * Drives the home screen through the whole app under Robolectric. Each test seeds a logged-in
 * session with SessionHarness and launches MainActivity over it. It then taps labels through
 * ScreenTest's helpers and checks the rendered texts and the server's request log, whose entries
 * read as method and path. Shift start, sign-out and account deletion each get an allowed case and
 * a refused or held-back case.
 */
package app.courier.actions

import app.courier.session.ScreenTest
import com.zalnonor.kurye.data.ActionBody
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's jobs, from the app's start (MainActivity) over the session and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HomeTest : ScreenTest() {
    /**
     * start stores the session and sets SessionManager.instance before launch builds MainActivity
     * over it. Waiting for the shift label means every test begins on a home that already shows
     * the seeded shift state.
     */
    private fun open(onShift: Boolean = false) {
        h.start(loggedIn = true, onShift = onShift)
        h.launch()
        h.framesUntil { shows(if (onShift) "Vardiyada" else "Vardiyayı başlat") }
    }

    @Test fun startShift() {
        open()
        // Without a granted permission and a fresh fix, the same tap leads to the permission
        // screen instead, as startShiftWithoutPermissionShowsThePermissionScreen checks.
        h.grantLocation()
        tap("Vardiyayı başlat")
        h.framesUntil { h.session.auth.hasShift() }
        assertTrue(ui.texts().toString(), shows("Vardiyada"))
        assertTrue("POST shift/start" in h.server.requests)
    }

    @Test fun theStartButtonWaitsWhileTheServerAnswers() {
        open()
        h.grantLocation()
        // The stand-in answers under its own lock: held, the first start is still out at the second tap.
        synchronized(h.server) {
            tap("Vardiyayı başlat")
            tap("Vardiyayı başlat")
        }
        h.framesUntil { h.session.auth.hasShift() }
        // Exactly one start request proves the second tap did nothing while the first was still
        // out; a button that stayed active would have logged two.
        assertEquals(1, h.server.requests.count { it == "POST shift/start" })
    }

    @Test fun startShiftWithoutPermissionShowsThePermissionScreen() {
        open()
        tap("Vardiyayı başlat")
        assertTrue(ui.texts().toString(), shows("Konum izni gerekli"))
        assertFalse("POST shift/start" in h.server.requests)
    }

    @Test fun endShiftShowsTheSummary() {
        open(onShift = true)
        // The courier's two open deliveries would keep the shift from ending.
        val done = ActionBody(null, null, null, null, null, null, null, null)
        // Runs in the session's scope and is awaited. 101 is picked up before it is delivered, and
        // the closing sync reloads the profile, which then no longer reports open deliveries.
        h.run {
            h.session.api.request<JsonElement, ActionBody>("POST", "deliveries/101/picked-up", done)
            h.session.api.request<JsonElement, ActionBody>("POST", "deliveries/101/delivered", done)
            h.session.api.request<JsonElement, ActionBody>("POST", "deliveries/102/delivered", done)
            h.session.auth.sync()
        }
        h.frames()
        tap("Menü")
        // The label is tapped twice, first as the menu entry, then as the confirmation; location
        // is granted between the two taps, before the end request.
        tap("Vardiyayı bitir")
        h.grantLocation()
        tap("Vardiyayı bitir")
        h.framesUntil { !h.session.auth.hasShift() }
        assertTrue(ui.texts().toString(), shows("Vardiya özeti"))
        assertTrue(shows("Teslim edilen paket"))
    }

    @Test fun claimAPoolDelivery() {
        open(onShift = true)
        tap("Üzerime al")
        tap("Evet, üzerime al")
        h.framesUntil { "POST pool/201/claim" in h.server.requests }
        assertTrue(h.session.deliveryService.activeDeliveries.value.any { it.id == 201 })
        assertFalse(shows("Evet, üzerime al"))
    }

    @Test fun refreshReloadsProfileDeliveriesAndPool() {
        open(onShift = true)
        // The log size taken before the refresh lets drop keep only the requests the refresh
        // caused; containsAll ignores their order and any extra ones.
        val before = h.server.requests.size
        tap("Menü")
        tap("Yenile")
        val after = h.server.requests.drop(before)
        assertTrue(after.toString(), after.containsAll(listOf("GET me", "GET deliveries", "GET pool")))
    }

    @Test fun signOutIsRefusedDuringAShift() {
        open(onShift = true)
        tap("Menü")
        tap("Çıkış yap")
        assertTrue(ui.texts().toString(), shows("Vardiyanız açık"))
        assertTrue(h.session.auth.loggedIn.value)
    }

    @Test fun signOutOffShift() {
        open()
        tap("Menü")
        tap("Çıkış yap")
        // The same label serves twice: the menu entry, then the dialog's confirm button.
        assertTrue(shows("Çıkış yapılsın mı?"))
        tap("Çıkış yap")
        h.framesUntil { !h.session.auth.loggedIn.value }
        assertTrue("POST auth/logout" in h.server.requests)
    }

    @Test fun deleteAccount() {
        open()
        tap("Menü")
        tap("Hesabımı sil")
        tap("Hesabımı sil")
        h.framesUntil { !h.session.auth.loggedIn.value }
        assertTrue("POST me/deactivate" in h.server.requests)
    }

    @Test fun deleteAccountIsRefusedDuringAShift() {
        open(onShift = true)
        tap("Menü")
        tap("Hesabımı sil")
        assertTrue(ui.texts().toString(), shows("Hesap şu an silinemez"))
        assertFalse("POST me/deactivate" in h.server.requests)
    }
}
