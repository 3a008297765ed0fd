package app.courier.session

import app.login.LocalFileStore
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.DeliveryStatus
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the session's jobs rest on: the action queue, the update gate and the shift results. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {
    private val h = SessionHarness()
    private val body = ActionBody(null, null, null, null, null, null, null, null)
    private val path = "deliveries/101/picked-up"

    @After fun tearDown() = h.stop()

    private fun queued(): DeliveryRepository {
        h.start(loggedIn = true)
        val repo = h.session.deliveryService
        h.run { repo.refreshDeliveries() }
        return repo
    }

    private fun pickUp(repo: DeliveryRepository) =
        h.run { repo.enqueueAction(ActionKind.PICKED_UP, repo.findDelivery(101)!!, body) }

    private fun sent(repo: DeliveryRepository) = repo.pendingActions.value.isEmpty()

    @Test fun aTransientFailureStaysQueuedAndIsRetriedAfterTheBackOff() {
        val repo = queued()
        h.server.failNext(path, 503)
        assertSame(PendingSyncState.PENDING, pickUp(repo))
        val waiting = repo.pendingActions.value.single()
        assertEquals(1, waiting.attempts)
        assertEquals("Sunucuda bir sorun var. Birazdan tekrar deneyin.", waiting.lastError)
        // The queued action already shows as picked up.
        assertEquals(DeliveryStatus.PICKED_UP, repo.stateOf(repo.findDelivery(101)!!))
        assertEquals(DeliveryStatus.ASSIGNED, repo.findDelivery(101)!!.parseStatus())
        // First back-off: 5 s plus up to 1 s of jitter.
        h.advance(4)
        h.idle()
        assertFalse(sent(repo))
        h.advance(2)
        h.idleUntil { sent(repo) }
        assertEquals(DeliveryStatus.PICKED_UP, repo.findDelivery(101)!!.parseStatus())
    }

    @Test fun aResetDuringARetryKeepsTheQueue() {
        val repo = queued()
        h.server.failNext(path, 503)
        pickUp(repo)
        // The stand-in answers under its own lock: held, the retry's request is still out when the session resets.
        synchronized(h.server) {
            h.advance(7)
            repo.reset(false)
            h.idle()
        }
        assertEquals(1, repo.pendingActions.value.size)
        assertNull(repo.failureEvent.value)
    }

    @Test fun retryAfterIsHeldWithinOneSecondAndFifteenMinutes() {
        val repo = queued()
        h.server.failNext(path, 429, retryAfter = "3600")
        pickUp(repo)
        h.advance(899)
        h.idle()
        assertFalse(sent(repo))
        h.advance(2)
        h.idleUntil { sent(repo) }

        h.run { repo.refreshDeliveries() }
        // 429, not 503: OkHttp itself repeats a 503 that says Retry-After: 0.
        h.server.failNext("deliveries/102/delivered", 429, retryAfter = "0")
        h.run { repo.enqueueAction(ActionKind.DELIVERED, repo.findDelivery(102)!!, ActionBody(null, null, null, "card", "240.00", null, null, null)) }
        h.idle()
        assertFalse(sent(repo))
        h.advance(2)
        h.idleUntil { sent(repo) }
    }

    @Test fun aRejectionDropsTheDeliverysActions() {
        val repo = queued()
        // Sent at once: the waiting caller gets the server's text.
        h.server.failNext(path, 409, "INVALID_STATUS", "Paket bu işlem için uygun durumda değil.")
        assertEquals(Rejected("Paket bu işlem için uygun durumda değil."), pickUp(repo))
        assertTrue(sent(repo))
        assertNull(repo.failureEvent.value)
        // Rejected on a background retry: every queued action of that delivery goes, and the
        // failure event names it. (A new action sends the queue's head at once, hence two 503s.)
        h.server.failNext(path, 503)
        h.server.failNext(path, 503)
        pickUp(repo)
        h.run { repo.enqueueAction(ActionKind.FAILED, repo.findDelivery(101)!!, ActionBody(null, null, "Adreste yok", null, null, null, null, null)) }
        assertEquals(2, repo.pendingActions.value.size)
        h.server.failNext(path, 409, "INVALID_STATUS", "Paket bu işlem için uygun durumda değil.")
        h.advance(11)
        h.idleUntil { repo.failureEvent.value != null }
        assertEquals(DeliveryFailure("DL-7-240101", "Paket bu işlem için uygun durumda değil."), repo.failureEvent.value)
        assertTrue(sent(repo))
        assertEquals(DeliveryStatus.ASSIGNED, repo.stateOf(repo.findDelivery(101)!!))
    }

    @Test fun anActionSentAgainWithItsKeyIsReplayedNotRepeated() {
        val repo = queued()
        val file = File(LocalFileStore.dir, "action-queue.json")
        h.server.failNext(path, 503)
        pickUp(repo)
        val stored = file.readText()
        h.advance(6)
        h.idleUntil { sent(repo) }
        // The app stopped before it could drop the sent action: after a restart the stored action
        // goes out again with the same Idempotency-Key and the server answers the first result.
        file.writeText(stored)
        h.newSession()
        val again = h.session.deliveryService
        h.run { again.processQueue() }
        assertTrue(sent(again))
        assertNull(again.failureEvent.value)
        assertEquals(DeliveryStatus.PICKED_UP, again.findDelivery(101)!!.parseStatus())
    }

    @Test fun theGateBlocksOnlyOffShift() {
        h.start(loggedIn = true)
        val gate = h.session.versionGate
        h.run { gate.checkVersion() }
        assertEquals(BannerMode.OK, gate.status.value)
        h.server.updateRequired = true
        h.run { gate.checkVersion() }
        assertEquals(BannerMode.BLOCKING, gate.status.value)
        // On shift the forced update is a banner, so the courier can finish the shift.
        h.grantLocation()
        h.run { h.session.shifts.start() }
        assertEquals(BannerMode.BANNER, gate.status.value)
        // A check that fails keeps what the last one said.
        h.server.failNext("app/version-check", 500)
        h.run { gate.checkVersion() }
        assertEquals(BannerMode.BANNER, gate.status.value)
    }

    @Test fun shiftStartAndEndResults() {
        h.start(loggedIn = true)
        val shifts = h.session.shifts
        assertSame(ShiftStateConstants.IDLE, h.run { shifts.start() })
        h.grantLocation()
        h.server.failNext("shift/start", 500)
        assertEquals(ActionFailed("Sunucuda bir sorun var. Birazdan tekrar deneyin."), h.run { shifts.start() })
        assertSame(ShiftStateConstants.ACTIVE, h.run { shifts.start() })
        assertSame(ShiftStateConstants.DONE, h.run { shifts.start() })
        h.server.failNext("shift/end", 500)
        assertEquals(SyncFailed("Sunucuda bir sorun var. Birazdan tekrar deneyin."), h.run { shifts.end() })
        assertTrue(h.session.auth.hasShift())
        assertFalse(shifts.ending.value)
    }
}
