package app.courier.flow

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import app.courier.session.Rejected
import app.courier.session.SessionHarness
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.zalnonor.kurye.ComposeDriver
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Delivery
import com.zalnonor.kurye.domain.DeliveryStatus
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The step sheets on screen, sending through the session's queue to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class DeliverySheetsTest {
    private val h = SessionHarness()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val ui = ComposeDriver(activity)
    private lateinit var repo: DeliveryRepository

    // A spinner's endless animation would keep the looper busy for ever; on screen it stays still.
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @Before fun setUp() {
        val still = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(still) }
        h.start(loggedIn = true)
        repo = h.session.deliveryService
        h.run { repo.refreshDeliveries() }
    }

    @OptIn(InternalComposeUiApi::class)
    @After fun tearDown() {
        h.stop()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    // What the home does with a sheet's result: the step through the queue, a rejection as the sheet's error.
    private suspend fun send(kind: ActionKind, delivery: Delivery, body: ActionBody) {
        val result = repo.enqueueAction(kind, delivery, body)
        if (result is Rejected) throw IllegalStateException(result.message)
    }

    private fun node(label: String): SemanticsNode = ui.nodes().last { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf(label)
    }

    private fun tap(label: String) {
        node(label).config[SemanticsActions.OnClick].action!!.invoke()
        h.idle()
    }

    private fun enabled(label: String) = SemanticsProperties.Disabled !in node(label).config

    @Test fun aPackageIsPickedUpWithItsScannedCodeAfterACancelledScan() {
        activity.setContent {
            ScanPackageDialog(repo.findDelivery(101)!!, { code -> send(ActionKind.PICKED_UP, repo.findDelivery(101)!!,
                ActionBody(null, null, null, null, null, null, null, code)) }, {})
        }
        h.idle()
        // The scan opens with the sheet; closing the scanner leaves the sheet as it was.
        assertTrue(GmsBarcodeScanner.cancel())
        h.idle()
        assertTrue("QR'ı okut" in ui.texts())
        assertFalse("picked-up" in h.server.requests.joinToString())
        tap("QR'ı okut")
        assertTrue(GmsBarcodeScanner.scan("PKG-101", Barcode.FORMAT_QR_CODE))
        h.idleUntil { repo.findDelivery(101)!!.parseStatus() == DeliveryStatus.PICKED_UP }
    }

    @Test fun theScanFlowShowsTheCameraMessageWhenTheScannerCannotOpen() {
        val message = mutableStateOf<String?>(null)
        val busy = mutableStateOf(false)
        fun scan(then: () -> Unit) {
            val job = h.session.scope.launch(block = ScanBarcodeFlow(activity, { code -> "Okundu: $code" }, message, busy))
            h.idle()
            then()
            h.idleUntil { job.isCompleted }
        }
        scan { assertTrue(GmsBarcodeScanner.fail(IllegalStateException("Modül indiriliyor"))) }
        assertEquals("Kamera açılamadı. Google Play Hizmetleri güncel olmalı.", message.value)
        scan { assertTrue(GmsBarcodeScanner.scan("PKG-7", Barcode.FORMAT_QR_CODE)) }
        assertEquals("Okundu: PKG-7", message.value)
    }

    @Test fun deliveringAnotherAmountWantsItsReasonAndShowsARejection() {
        activity.setContent {
            DeliveredDialog(repo.findDelivery(102)!!, { send(ActionKind.DELIVERED, repo.findDelivery(102)!!, it.toActionBody()) }, {})
        }
        h.idle()
        ui.type("₺", "230,00")
        assertTrue("Tutar farklı: sebep yazın." in ui.texts())
        assertFalse(enabled("Teslim ettim"))
        ui.type("Ör. müşteri bozuk para vermedi", "Müşteri bozuk para vermedi")
        h.server.failNext("deliveries/102/delivered", 409, "INVALID_STATUS", "Paket bu işlem için uygun durumda değil.")
        tap("Teslim ettim")
        h.idleUntil { "Paket bu işlem için uygun durumda değil." in ui.texts() }
        tap("Teslim ettim")
        h.idleUntil { repo.findDelivery(102)!!.parseStatus() == DeliveryStatus.DELIVERED }
        assertEquals(23000, repo.findDelivery(102)!!.payment.collectedAmount.minor)
    }

    @Test fun notDeliveredWithDigerSendsItsText() {
        activity.setContent { NotDeliveredDialog({ send(ActionKind.FAILED, repo.findDelivery(101)!!, ActionBody(null, null, it, null, null, null, null, null)) }, {}) }
        h.idle()
        tap("Diğer")
        assertFalse(enabled("Teslim edilemedi"))
        ui.type("Ne oldu?", "Kapı kapalı")
        tap("Teslim edilemedi")
        h.idleUntil { repo.findDelivery(101)!!.parseStatus() == DeliveryStatus.FAILED }
        assertEquals("Diğer: Kapı kapalı", repo.findDelivery(101)!!.failReason)
    }

    @Test fun detailsOpenTheDialerAndTheMapsApp() {
        activity.setContent { DeliveryDetailsScreen(101, {}) }
        h.idle()
        assertTrue(ui.texts().containsAll(listOf("Kadıköy Şube", "Ayşe Demir", "2× Kıymalı Pide")))
        fun opened(label: String): Intent {
            tap(label)
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals("tel:+905321112233", opened("Müşteriyi ara").dataString)
        assertEquals("tel:02163334455", opened("Şubeyi ara").dataString)
        val maps = opened("Yol tarifi")
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertTrue(maps.dataString!!.startsWith("geo:40.9876,29.0268"))
    }
}
