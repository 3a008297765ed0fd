/*
 * Exercises each delivery action from the home while the courier is on shift, plus the scan flow
 * on its own. open seeds the server, the session and its deliveries before MainActivity launches,
 * then waits for the first card's pickup button. Tests tap labels, type into fields found by their
 * placeholder text, and answer the scanner through GmsBarcodeScanner's cancel, scan and fail
 * calls. Results are read from the delivery lists through repo and status, and from the server's
 * request log.
 */
package app.courier.flow

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.courier.session.ScreenTest
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.zalnonor.kurye.domain.DeliveryStatus
import java.net.URI
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The delivery steps from the app's start, on shift: the home's cards and details, their sheets and the stand-in
 * server; and the scan flow's camera message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class DeliveryFromHomeTest : ScreenTest() {
    /**
     * A getter rather than a stored value: h.session is replaced by each newSession, so every use
     * reads the current session's service.
     */
    private val repo get() = h.session.deliveryService

    /** [qrPickup]: the courier's settings on the server ask for the package's QR code. */
    private fun open(qrPickup: Boolean = false) {
        // Set before start, so the profile loaded at login already carries the setting.
        h.server.qrPickup = qrPickup
        h.start(loggedIn = true, onShift = true)
        // The deliveries as the shift's start from the home left them (deliveries.json).
        h.run { repo.refreshDeliveries() }
        h.launch()
        h.framesUntil { shows("Aldım") }
    }

    private fun status(id: Int) = repo.findDelivery(id)!!.parseStatus()

    @Test fun aPackageIsPickedUp() {
        open()
        tap("Aldım")
        // Waits for the request and the local status together, so the button check does not run
        // ahead of the answer.
        h.framesUntil { "POST deliveries/101/picked-up" in h.server.requests && status(101) == DeliveryStatus.PICKED_UP }
        assertFalse(shows("Aldım"))
    }

    @Test fun aScannedPickUpAfterACancelledScanIsQueuedWhileTheServerIsDownAndSentWhenItIsBack() {
        open(qrPickup = true)
        tap("Aldım")
        // The scan opens with the sheet; closing the scanner leaves the sheet as it was.
        h.framesUntil { GmsBarcodeScanner.cancel() }
        assertTrue(ui.texts().toString(), shows("QR'ı okut"))
        assertFalse("POST deliveries/101/picked-up" in h.server.requests)
        // A refused scan keeps the sheet open with the server's text.
        h.server.failNext("deliveries/101/picked-up", 409, "INVALID_STATUS", "Paket bu işlem için uygun durumda değil.")
        tap("QR'ı okut")
        assertTrue(GmsBarcodeScanner.scan("PKG-101", Barcode.FORMAT_QR_CODE))
        h.framesUntil { shows("Paket bu işlem için uygun durumda değil.") }
        // With the server stopped, the scanned pickup cannot be sent and is kept in pendingActions
        // with the scanned code in its body.
        h.server.stop()
        tap("QR'ı okut")
        assertTrue(GmsBarcodeScanner.scan("PKG-101", Barcode.FORMAT_QR_CODE))
        h.framesUntil { shows("Gönderilemedi, kaydedildi") }
        assertEquals("PKG-101", repo.pendingActions.value.single().body.pickupCode)
        // Restarted on the port of its own baseUrl so the client's address reaches it again.
        // advance then moves the looper clock ten seconds so the delayed retry falls due.
        h.server.start(URI(h.server.baseUrl).port)
        h.advance(10)
        h.framesUntil { repo.pendingActions.value.isEmpty() }
        assertTrue("POST deliveries/101/picked-up" in h.server.requests)
    }

    @Test fun deliveringAnotherAmountWantsItsReasonAndShowsARejection() {
        open()
        tap("Teslim ettim")
        // An amount other than the expected one makes the reason field required, and the delivered
        // tap sends nothing until that field is filled.
        type("₺", "230,00")
        assertTrue(ui.texts().toString(), shows("Tutar farklı: sebep yazın."))
        tap("Teslim ettim")
        assertFalse("POST deliveries/102/delivered" in h.server.requests)
        type("Ör. müşteri bozuk para vermedi", "Müşteri bozuk para vermedi")
        h.server.failNext("deliveries/102/delivered", 409, "INVALID_STATUS", "Paket bu işlem için uygun durumda değil.")
        tap("Teslim ettim")
        h.framesUntil { shows("Paket bu işlem için uygun durumda değil.") }
        tap("Teslim ettim")
        h.framesUntil { status(102) == DeliveryStatus.DELIVERED }
        // The typed 230,00 is stored in minor units: 230 × 100 = 23000.
        assertEquals(23000, repo.findDelivery(102)!!.payment.collectedAmount.minor)
    }

    @Test fun notDeliveredWithDigerSendsItsText() {
        open()
        tap("Caferağa Mah. Güneşli Bahçe Sok. No:5 D:3, Kadıköy")
        tap("Teslim edilemedi")
        tap("Diğer")
        // "Diğer" wants its own text first.
        tap("Teslim edilemedi")
        assertFalse("POST deliveries/101/failed" in h.server.requests)
        type("Ne oldu?", "Kapı kapalı")
        tap("Teslim edilemedi")
        h.framesUntil { status(101) == DeliveryStatus.FAILED }
        // The stored reason joins the chosen option and the typed text with a colon.
        assertEquals("Diğer: Kapı kapalı", repo.findDelivery(101)!!.failReason)
    }

    @Test fun detailsOpenTheDialerAndTheMapsApp() {
        open()
        tap("Caferağa Mah. Güneşli Bahçe Sok. No:5 D:3, Kadıköy")
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Kadıköy Şube", "Ayşe Demir", "2× Kıymalı Pide")))
        fun opened(label: String): Intent {
            tap(label)
            // Reads, from the Robolectric shadow, the intent the activity asked to start; nothing
            // is actually opened.
            return shadowOf(h.activity!!.get()).nextStartedActivity
        }
        assertEquals("tel:+905321112233", opened("Müşteriyi ara").dataString)
        assertEquals("tel:02163334455", opened("Şubeyi ara").dataString)
        val maps = opened("Yol tarifi")
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertTrue(maps.dataString!!.startsWith("geo:40.9876,29.0268"))
    }

    @Test fun theScanFlowShowsTheCameraMessageWhenTheScannerCannotOpen() {
        // Only a session scope is needed here, so the harness is started logged out and a bare
        // ComponentActivity hosts the scan.
        h.start()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val message = mutableStateOf<String?>(null)
        fun scan(then: () -> Unit) {
            val job = h.session.scope.launch(block = ScanBarcodeFlow(activity, { code -> "Okundu: $code" }, message, mutableStateOf(false)))
            // Idling before then lets the flow open the scanner, so the fail or scan call has a
            // scan to answer; idleUntil then waits for the flow's job to finish.
            h.idle()
            then()
            h.idleUntil { job.isCompleted }
        }
        scan { assertTrue(GmsBarcodeScanner.fail(IllegalStateException("Modül indiriliyor"))) }
        assertEquals("Kamera açılamadı. Google Play Hizmetleri güncel olmalı.", message.value)
        scan { assertTrue(GmsBarcodeScanner.scan("PKG-7", Barcode.FORMAT_QR_CODE)) }
        assertEquals("Okundu: PKG-7", message.value)
    }
}
