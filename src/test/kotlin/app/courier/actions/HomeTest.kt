package app.courier.actions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.courier.session.SessionHarness
import com.zalnonor.kurye.ComposeDriver
import com.zalnonor.kurye.data.ActionBody
import kotlinx.serialization.json.JsonElement
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's jobs, through CourierHome over the session and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HomeTest {
    private val h = SessionHarness()
    private lateinit var ui: ComposeDriver

    private fun open(onShift: Boolean = false) {
        h.start(loggedIn = true, onShift = onShift)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CourierHome() }
        ui = ComposeDriver(activity)
        h.idle()
    }

    private fun shows(text: String) = text in ui.texts()

    @After fun tearDown() = h.stop()

    @Test fun startShift() {
        open()
        h.grantLocation()
        ui.click("Vardiyayı başlat")
        h.idleUntil { h.session.auth.hasShift() }
        h.idle()
        assertTrue(ui.texts().toString(), shows("Vardiyada"))
        assertTrue("POST shift/start" in h.server.requests)
    }

    @Test fun startShiftWithoutPermissionShowsThePermissionScreen() {
        open()
        ui.click("Vardiyayı başlat")
        h.idle()
        assertTrue(ui.texts().toString(), shows("Konum izni gerekli"))
        assertFalse("POST shift/start" in h.server.requests)
    }

    @Test fun endShiftShowsTheSummary() {
        open(onShift = true)
        // The courier's two open deliveries would keep the shift from ending.
        val done = ActionBody(null, null, null, null, null, null, null, null)
        h.run {
            h.session.api.request<JsonElement, ActionBody>("POST", "deliveries/101/picked-up", done)
            h.session.api.request<JsonElement, ActionBody>("POST", "deliveries/101/delivered", done)
            h.session.api.request<JsonElement, ActionBody>("POST", "deliveries/102/delivered", done)
            h.session.auth.sync()
        }
        h.idle()
        ui.click("Menü")
        ui.click("Vardiyayı bitir")
        ui.idle()
        h.grantLocation()
        ui.click("Vardiyayı bitir")
        h.idleUntil { !h.session.auth.hasShift() }
        h.idle()
        assertTrue(ui.texts().toString(), shows("Vardiya özeti"))
        assertTrue(shows("Teslim edilen paket"))
    }

    @Test fun claimAPoolDelivery() {
        open(onShift = true)
        ui.click("Üzerime al")
        ui.idle()
        ui.click("Evet, üzerime al")
        h.idleUntil { "POST pool/201/claim" in h.server.requests }
        h.idle()
        assertTrue(h.session.deliveryService.activeDeliveries.value.any { it.id == 201 })
        assertFalse(shows("Evet, üzerime al"))
    }

    @Test fun refreshReloadsProfileDeliveriesAndPool() {
        open(onShift = true)
        val before = h.server.requests.size
        ui.click("Menü")
        ui.click("Yenile")
        ui.idle()
        val after = h.server.requests.drop(before)
        assertTrue(after.toString(), after.containsAll(listOf("GET me", "GET deliveries", "GET pool")))
    }

    @Test fun signOutIsRefusedDuringAShift() {
        open(onShift = true)
        ui.click("Menü")
        ui.click("Çıkış yap")
        ui.idle()
        assertTrue(ui.texts().toString(), shows("Vardiyanız açık"))
        assertTrue(h.session.auth.loggedIn.value)
    }

    @Test fun signOutOffShift() {
        open()
        ui.click("Menü")
        ui.click("Çıkış yap")
        ui.idle()
        assertTrue(shows("Çıkış yapılsın mı?"))
        ui.click("Çıkış yap")
        h.idleUntil { !h.session.auth.loggedIn.value }
        assertTrue("POST auth/logout" in h.server.requests)
    }

    @Test fun deleteAccount() {
        open()
        ui.click("Menü")
        ui.click("Hesabımı sil")
        ui.idle()
        ui.click("Hesabımı sil")
        h.idleUntil { !h.session.auth.loggedIn.value }
        assertTrue("POST me/deactivate" in h.server.requests)
    }

    @Test fun deleteAccountIsRefusedDuringAShift() {
        open(onShift = true)
        ui.click("Menü")
        ui.click("Hesabımı sil")
        ui.idle()
        assertTrue(ui.texts().toString(), shows("Hesap şu an silinemez"))
        assertFalse("POST me/deactivate" in h.server.requests)
    }

    @Test fun aNotificationsDeliveryOpens() {
        open()
        h.session.openDeliveryRequest.value = 101
        h.idle()
        assertNull(h.session.openDeliveryRequest.value)
        assertTrue(ui.texts().toString(), shows("Caferağa Mah. Güneşli Bahçe Sok. No:5 D:3, Kadıköy"))
        assertFalse(shows("Üzerimdeki paketler"))
    }
}
