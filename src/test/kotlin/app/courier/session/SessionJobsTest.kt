/*
 * Tests each job of SessionManager without any screen: login, profile and version checks, push and
 * connectivity reactions, deliveries, claims, queued actions, shifts and server switching. Each
 * test puts SessionHarness in a state and calls the session's suspend functions through h.run,
 * which turns the main looper until they finish. It then reads state values, stored prefs and
 * files, and the server's request log. Work the session starts by itself, such as loading the pool
 * or reacting to a push or a lost network, is awaited with idleUntil instead.
 */
package app.courier.session

import android.net.ConnectivityManager
import app.login.AppPreferences
import app.login.AuthPrefs
import app.login.LocalFileStore
import app.login.PrefKeys
import app.network.client.ApiException
import app.network.client.Environment
import app.push.PushPayload
import app.push.PushRegistrar
import app.tracking.LocationTracker
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.DeliveryStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Each job of the session, through SessionManager against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own harness and server, and
     * tearDown stops both afterwards.
     */
    private val h = SessionHarness()
    /**
     * An action body with every field null, for actions that need nothing beyond the delivery
     * itself.
     */
    private val body = ActionBody(null, null, null, null, null, null, null, null)

    @After fun tearDown() = h.stop()

    /**
     * Sorted ids, so the order in which the server or the store returns deliveries does not
     * matter.
     */
    private fun ids(list: List<com.zalnonor.kurye.domain.Delivery>) = list.map { it.id }.sorted()

    @Test fun logInWithTheSmsCode() {
        h.start()
        val auth = h.session.auth
        assertFalse(auth.loggedIn.value)
        // requestOtp gets the number spaced and with a leading zero, while lastOtp looks the code
        // up by h.phone. The two forms must name the same number, or !! finds no code.
        h.run { auth.requestOtp("0532 123 45 67") }
        h.run { auth.verifyOtp(h.phone, h.server.lastOtp(h.phone)!!) }
        assertTrue(auth.loggedIn.value)
        assertTrue(AuthPrefs.isLoggedIn())
        assertEquals("Emre Yıldız", auth.courier.value!!.name)
        // The login also writes the profile to me.json in the local store.
        assertTrue(LocalFileStore.file("me.json").exists())
    }

    @Test fun startupSyncLoadsProfileVersionAndPoolOnShift() {
        h.start(loggedIn = true, onShift = true)
        val session = h.session
        // The pool loads after the session's start-up, so the test waits for it rather than
        // reading it at once.
        h.idleUntil { session.deliveryService.deliveryPool.value.deliveries.isNotEmpty() }
        assertEquals(listOf(201, 202), ids(session.deliveryService.deliveryPool.value.deliveries))
        assertTrue(session.auth.hasShift())
        assertEquals(BannerMode.OK, session.versionGate.status.value)
        assertNotNull(session.versionGate.storeUrl.value)
    }

    @Test fun profileSyncShowsItsErrorAndA401SignsOut() {
        h.start(loggedIn = true)
        val auth = h.session.auth
        // One 500 answer on me: sync maps it to the server-error text and clears the loading flag.
        h.server.failNext("me", 500)
        h.run { auth.sync() }
        assertEquals("Sunucuda bir sorun var. Birazdan tekrar deneyin.", auth.profileError.value)
        assertFalse(auth.profileLoading.value)
        h.server.failNext("me", 401)
        h.run { auth.sync() }
        // The text stays; the force-logout collector signs out on the 401.
        h.idleUntil { !auth.loggedIn.value }
        assertEquals("Sunucuda bir sorun var. Birazdan tekrar deneyin.", auth.profileError.value)
        assertFalse(AuthPrefs.isLoggedIn())
    }

    @Test fun a426AnswerPutsItsTextOnTheUpdateGate() {
        h.start(loggedIn = true)
        val gate = h.session.versionGate
        // The version flag and the 426 answer are set together; the gate must end up BLOCKING with
        // the answer's own message.
        h.server.updateRequired = true
        h.server.failNext("me", 426, "APP_UPDATE_REQUIRED", "Yeni sürümü yükleyin.")
        h.run { h.session.auth.sync() }
        h.idleUntil { gate.status.value == BannerMode.BLOCKING }
        assertEquals("Yeni sürümü yükleyin.", gate.message.value)
    }

    @Test fun aPushMessageRefreshesTheDeliveries() {
        h.start(loggedIn = true)
        val repo = h.session.deliveryService
        assertTrue(repo.activeDeliveries.value.isEmpty())
        // tryEmit hands the push to the session's collector without suspending, so the test turns
        // the looper until the lists fill.
        PushRegistrar.events.tryEmit(PushPayload(101, "delivery_assigned"))
        h.idleUntil { repo.activeDeliveries.value.isNotEmpty() }
        assertEquals(listOf(101, 102), ids(repo.activeDeliveries.value))
    }

    @Test fun consentIsSentAndMarkedOnTheProfile() {
        // consented false leaves the stored profile without consent, so the first assertion starts
        // from false.
        h.start(loggedIn = true, consented = false)
        val auth = h.session.auth
        assertFalse(auth.courier.value!!.locationConsentGiven)
        h.run { auth.submitConsent() }
        assertTrue(auth.courier.value!!.locationConsentGiven)
        // The sync after submitting checks that the server kept the consent, not only the local
        // copy.
        h.run { auth.sync() }
        assertTrue(auth.courier.value!!.locationConsentGiven)
    }

    @Test fun signingOutEndsTheServerSessionAndClearsTheDevice() {
        h.start(loggedIn = true)
        val auth = h.session.auth
        val repo = h.session.deliveryService
        // The login registered the FCM stand-in's token.
        assertEquals(1, h.server.deviceTokens.size)
        h.run { repo.refreshDeliveries() }
        // The 503 makes the pickup fail, so it stays in the queue and signOut has something to
        // clear.
        h.server.failNext("deliveries/101/picked-up", 503)
        h.run { repo.enqueueAction(ActionKind.PICKED_UP, repo.findDelivery(101)!!, body) }
        assertEquals(1, repo.pendingActions.value.size)

        h.run { auth.signOut() }
        assertFalse(auth.loggedIn.value)
        assertFalse(AuthPrefs.isLoggedIn())
        assertFalse(LocalFileStore.file("me.json").exists())
        assertTrue(repo.pendingActions.value.isEmpty())
        assertTrue(repo.activeDeliveries.value.isEmpty())
        // Push registration is undone on both sides: the stored signature is removed on the device
        // and the token list empties on the server.
        assertNull(PushRegistrar.prefs().getString("kurye.push.registeredSignature", null))
        assertTrue(h.server.deviceTokens.isEmpty())
    }

    @Test fun deletingTheAccountDeactivatesItThenSignsOut() {
        h.start(loggedIn = true)
        val auth = h.session.auth
        h.run { auth.deactivate() }
        assertFalse(auth.loggedIn.value)
        // h.run rethrows the request's failure through await and runCatching catches it; its
        // userMessage carries the server's text for a closed account.
        val refused = runCatching { h.run { auth.requestOtp(h.phone) } }.exceptionOrNull() as ApiException
        assertEquals("Bu hesap kapatılmış.", refused.userMessage)
    }

    @Test fun theVersionCheckSetsTheGate() {
        h.start()
        val gate = h.session.versionGate
        h.server.updateRequired = true
        h.run { gate.checkVersion() }
        assertEquals(BannerMode.BLOCKING, gate.status.value)
        assertEquals("https://play.google.com/store/apps/details?id=com.zalnonor.kurye", gate.storeUrl.value)
    }

    @Test fun deliveriesAreSyncedAndCached() {
        h.start(loggedIn = true)
        val repo = h.session.deliveryService
        h.run { repo.refreshDeliveries() }
        assertEquals(listOf(101, 102), ids(repo.activeDeliveries.value))
        assertEquals(listOf(100), ids(repo.finishedDeliveries.value))
        assertNotNull(repo.lastSyncTime.value)
        // After a restart the lists come from deliveries.json before any request.
        h.newSession()
        assertEquals(listOf(101, 102), ids(h.session.deliveryService.activeDeliveries.value))
        // A failed refresh sets syncError but keeps the lists read from the cache.
        h.server.failNext("deliveries", 500)
        h.run { h.session.deliveryService.refreshDeliveries() }
        assertEquals("Sunucuda bir sorun var. Birazdan tekrar deneyin.", h.session.deliveryService.syncError.value)
        assertEquals(listOf(101, 102), ids(h.session.deliveryService.activeDeliveries.value))
    }

    @Test fun oneDeliveryIsFetchedIntoTheLists() {
        h.start(loggedIn = true)
        val repo = h.session.deliveryService
        // fetchDelivery loads one delivery without a full refresh and also puts it into the lists,
        // where findDelivery then finds it.
        assertEquals("Ayşe Demir", h.run { repo.fetchDelivery(101) }.customer!!.name)
        assertEquals(101, repo.findDelivery(101)!!.id)
    }

    @Test fun onShiftAPoolDeliveryIsClaimed() {
        h.start(loggedIn = true, onShift = true)
        val repo = h.session.deliveryService
        h.idleUntil { repo.deliveryPool.value.deliveries.isNotEmpty() }
        val claimed = repo.deliveryPool.value.deliveries.first { it.id == 201 }
        // claim returns null on success: 201 leaves the pool and becomes an assigned delivery.
        assertNull(h.run { repo.claim(claimed) })
        assertEquals(listOf(202), ids(repo.deliveryPool.value.deliveries))
        assertEquals(DeliveryStatus.ASSIGNED, repo.findDelivery(201)!!.parseStatus())
        // A claim that fails gives the server's text and reloads the pool.
        assertEquals("Bu paket artık havuzda değil.", h.run { repo.claim(claimed) })
        assertEquals(listOf(202), ids(repo.deliveryPool.value.deliveries))
    }

    @Test fun anActionIsSentAndUpdatesTheDelivery() {
        h.start(loggedIn = true)
        val repo = h.session.deliveryService
        h.run { repo.refreshDeliveries() }
        val result = h.run { repo.enqueueAction(ActionKind.PICKED_UP, repo.findDelivery(101)!!, body) }
        // ACCEPTED means the server took the action at once, so nothing is left queued and the
        // status is already PICKED_UP.
        assertSame(PendingSyncState.ACCEPTED, result)
        assertEquals(DeliveryStatus.PICKED_UP, repo.findDelivery(101)!!.parseStatus())
        assertTrue(repo.pendingActions.value.isEmpty())
    }

    @Test fun aShiftIsStartedAndEndedWithItsSummary() {
        h.start(loggedIn = true)
        h.grantLocation()
        val shifts = h.session.shifts
        val repo = h.session.deliveryService
        // Starting a shift also saves the shift-open flag in LocationTracker's prefs and turns
        // tracking on; ending the shift must undo both.
        assertSame(ShiftStateConstants.ACTIVE, h.run { shifts.start() })
        assertTrue(h.session.auth.hasShift())
        assertTrue(LocationTracker.prefs.getBoolean(PrefKeys.shiftOpenKey(), false))
        assertTrue(LocationTracker.trackingEnabledView.value)
        // Deliveries 101 and 102 are still open: the profile says so and the shift stays open.
        h.run { h.session.auth.sync() }
        assertEquals(HasActiveDeliveries("Üzerinizde teslim edilmemiş paket var."), h.run { shifts.end() })
        h.run { repo.refreshDeliveries() }
        // One failed and one delivered action close both open deliveries, and the summary counts
        // each of them once.
        h.run { repo.enqueueAction(ActionKind.FAILED, repo.findDelivery(101)!!, ActionBody(null, null, "Adreste yok", null, null, null, null, null)) }
        h.run { repo.enqueueAction(ActionKind.DELIVERED, repo.findDelivery(102)!!, ActionBody(null, null, null, "card", "240.00", null, null, null)) }
        // The profile is synced again so that end sees no open deliveries left.
        h.run { h.session.auth.sync() }
        // The cast throws if end returns anything but ShiftEnded.
        val ended = h.run { shifts.end() } as ShiftEnded
        assertEquals(1, ended.summary.deliveredCount)
        assertEquals(1, ended.summary.failedCount)
        assertEquals(ended.summary, shifts.summary.value)
        assertFalse(h.session.auth.hasShift())
        assertFalse(LocationTracker.prefs.getBoolean(PrefKeys.shiftOpenKey(), false))
        assertFalse(LocationTracker.trackingEnabledView.value)
    }

    @Test fun reconnectingFlushesTheQueueAndResyncs() {
        h.start(loggedIn = true)
        val session = h.session
        val repo = session.deliveryService
        val cm = h.app.getSystemService(ConnectivityManager::class.java)
        // Several sessions may have registered callbacks on the shadow ConnectivityManager, so the
        // one belonging to this session is picked; single fails unless there is exactly one.
        val callback = shadowOf(cm).networkCallbacks.filterIsInstance<NetworkCallbackListener>().single { it.session === session }
        // No active network plus a lost callback put the session offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        callback.onLost(ShadowNetwork.newInstance(1))
        h.idleUntil { session.offline.value }
        h.run { repo.refreshDeliveries() }
        h.server.failNext("deliveries/101/picked-up", 503)
        // While offline and with a 503 queued, the pickup comes back PENDING rather than ACCEPTED.
        assertSame(PendingSyncState.PENDING, h.run { repo.enqueueAction(ActionKind.PICKED_UP, repo.findDelivery(101)!!, body) })
        // Counting GET me now lets the wait below tell a new profile sync from earlier ones.
        val meCalls = h.server.requests.count { it == "GET me" }
        // Back online: the back-off is dropped, the queue goes out and the profile is synced.
        callback.onAvailable(ShadowNetwork.newInstance(1))
        h.idleUntil { repo.pendingActions.value.isEmpty() && h.server.requests.count { it == "GET me" } > meCalls }
        assertFalse(session.offline.value)
        assertEquals(DeliveryStatus.PICKED_UP, repo.findDelivery(101)!!.parseStatus())
    }

    @Test fun switchingTheServerSignsOutAndClearsTheQueue() {
        h.start(loggedIn = true)
        val session = h.session
        val repo = session.deliveryService
        // Environments.current uses a saved non-production environment only while this flag is
        // true; commit writes the flag at once.
        AppPreferences.prefs.edit().putBoolean("kurye.environmentSelectorUnlocked", true).commit()
        h.run { repo.refreshDeliveries() }
        h.server.failNext("deliveries/101/picked-up", 503)
        h.run { repo.enqueueAction(ActionKind.PICKED_UP, repo.findDelivery(101)!!, body) }
        // Switching to TEST saves it, logs out on the server, and clears the courier, the queue
        // and the lists.
        h.run { session.updateEnvironment(Environment.TEST) }
        assertEquals("TEST", AppPreferences.prefs.getString("kurye.environment", null))
        assertTrue(h.server.requests.contains("POST auth/logout"))
        assertFalse(session.auth.loggedIn.value)
        assertNull(session.auth.courier.value)
        assertTrue(repo.pendingActions.value.isEmpty())
        assertTrue(repo.activeDeliveries.value.isEmpty())
    }
}
