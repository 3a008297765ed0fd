package app.courier.flow

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.courier.session.ActionKind
import app.courier.session.DeliveryRepository
import app.courier.session.SessionHarness
import com.zalnonor.kurye.domain.DeliveryStatus
import com.zalnonor.kurye.domain.PaymentMethod
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The delivery steps through the flow's submit functions and the session's queue, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeliveryStepsTest {
    private val h = SessionHarness()

    // What a step sheet hands to the submit functions.
    private val busy = mutableStateOf(false)
    private val message = mutableStateOf<String?>(null)
    private val ok = mutableStateOf(false)
    private val sheetMessage = mutableStateOf<String?>(null)
    private val queued = mutableStateOf<QueuedDeliveryAction?>(null)
    private var finished = 0
    private val ticks = mutableListOf<HapticFeedbackType>()
    private val haptic = object : HapticFeedback {
        override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
            ticks += hapticFeedbackType
        }
    }

    @After fun tearDown() = h.stop()

    private fun deliveries(): DeliveryRepository {
        h.start(loggedIn = true)
        val repo = h.session.deliveryService
        h.run { repo.refreshDeliveries() }
        return repo
    }

    @Test fun aPackageIsPickedUp() {
        val repo = deliveries()
        h.run { repo.pickUpDelivery(1, busy, message, ok, sheetMessage, queued, { finished++ }, repo.findDelivery(101)!!, null, haptic) }
        assertEquals(DeliveryStatus.PICKED_UP, repo.findDelivery(101)!!.parseStatus())
        assertTrue(ok.value)
        assertEquals(1, finished)
        assertFalse(busy.value)
        assertEquals(HapticFeedbackType.TextHandleMove, ticks.first())
    }

    @Test fun aScannedPickUpIsQueuedWhileTheServerIsDownAndSentWhenItIsBack() {
        val repo = deliveries()
        h.server.stop()
        h.run { repo.submitPickUpNote(2, busy, message, ok, sheetMessage, queued, { finished++ }, repo.findDelivery(101)!!, null, haptic, "PKG-101") }
        assertEquals("Gönderilemedi, kaydedildi", message.value)
        assertEquals(ActionKind.PICKED_UP, queued.value!!.kind)
        assertEquals(1, finished)
        assertEquals("PKG-101", repo.pendingActions.value.single().body.pickupCode)
        // The queue shows the step at once; the server gets it on the retry after it is back.
        assertEquals(DeliveryStatus.PICKED_UP, repo.stateOf(repo.findDelivery(101)!!))
        h.server.start(URI(h.server.baseUrl).port)
        h.advance(10)
        h.idleUntil { repo.pendingActions.value.isEmpty() }
        assertEquals(DeliveryStatus.PICKED_UP, repo.findDelivery(101)!!.parseStatus())
    }

    @Test fun aDifferentAmountIsRejectedWithoutItsReasonAndDeliveredWithIt() {
        val repo = deliveries()
        val card = repo.findDelivery(102)!!
        fun deliver(reason: String?) = h.run {
            repo.completeDelivery(3, busy, message, ok, sheetMessage, queued, { finished++ }, card, null, haptic,
                DeliveryOutcome(PaymentMethod.CARD, 23000, reason).toActionBody())
        }
        deliver(null)
        assertEquals("Tutar farkının nedenini yazın.", sheetMessage.value)
        assertFalse(ok.value)
        assertEquals(0, finished)
        deliver("Müşteri bozuk para vermedi")
        assertNull(sheetMessage.value)
        assertEquals(1, finished)
        val delivered = repo.findDelivery(102)!!
        assertEquals(DeliveryStatus.DELIVERED, delivered.parseStatus())
        assertEquals(23000, delivered.payment.collectedAmount.minor)
    }

    @Test fun notDeliveredSendsItsReason() {
        val repo = deliveries()
        h.run { repo.failDelivery(4, busy, message, ok, sheetMessage, queued, { finished++ }, repo.findDelivery(101)!!, null, haptic, "Diğer: Kapı kapalı") }
        val failed = repo.findDelivery(101)!!
        assertEquals(DeliveryStatus.FAILED, failed.parseStatus())
        assertEquals("Diğer: Kapı kapalı", failed.failReason)
    }
}
