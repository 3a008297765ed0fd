/*
 * Runs the app's courier API client against a local CourierApiServer under Robolectric and checks
 * both what the server records and what the client reports back. setUp points AppPreferences,
 * AuthPrefs and LocalFileStore at the application's own stores, then starts the server on the port
 * of the PRODUCTION base URL, so every call in these tests reaches it. The logIn helper goes
 * through the OTP request and verification and stores the returned token, which the calls made
 * with auth = true then depend on. failure turns an expected ApiException into a value the test
 * can inspect, and recording captures what the NetworkDefaults flows emit while a block runs.
 */
package com.zalnonor.kurye.core.net

import app.courier.CourierSession
import app.courier.session.ActionKind
import app.login.AppPreferences
import app.login.AuthPrefs
import app.login.LocalFileStore
import app.network.client.ApiException
import app.network.client.Environment
import app.network.client.HttpErrorException
import app.network.client.NetworkDefaults
import app.network.client.NetworkException
import app.network.client.ParseException
import app.network.client.UnauthenticatedException
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.data.ConsentBody
import com.zalnonor.kurye.data.DeviceTokenBody
import com.zalnonor.kurye.data.LocationPointPayload
import com.zalnonor.kurye.data.LocationUploadBody
import com.zalnonor.kurye.data.PendingAction
import com.zalnonor.kurye.data.PhoneBody
import com.zalnonor.kurye.data.VerifyBody
import com.zalnonor.kurye.domain.Courier
import com.zalnonor.kurye.domain.Delivery
import com.zalnonor.kurye.domain.DeliveryList
import com.zalnonor.kurye.domain.DeliveryPool
import com.zalnonor.kurye.domain.LoginResult
import com.zalnonor.kurye.domain.VersionInfo
import java.net.URI
import java.net.UnknownHostException
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import kurye.stub.CourierApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.Environments

/** Every courier API call through the app's own client (CourierSession kind 8) against the stand-in. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class CourierApiTest {
    private val server = CourierApiServer()
    /**
     * One client is shared by each test's calls; it finds its token through AuthPrefs, so a test
     * without logIn has no token.
     */
    private val api = CourierSession(8)
    private val phone = "5321234567"

    @Before fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The client reads the environment, the token and the cached files through these shared
        // objects, so they are set before any call is made.
        AppPreferences.prefs = app.getSharedPreferences("kurye.settings", 0)
        AuthPrefs.prefs = app.getSharedPreferences("kurye.secure.fallback", 0)
        LocalFileStore.dir = app.filesDir
        // The setting points PRODUCTION at this machine; the stand-in listens there.
        server.start(URI(Environment.PRODUCTION.baseUrl).port)
    }

    /**
     * Stopping the server after each test frees the port, so the next setUp can start on it again.
     */
    @After fun tearDown() = server.stop()

    /**
     * Uses the OTP that the server recorded for this phone; the !! fails the test at once if the
     * request-otp call issued none.
     */
    private suspend fun logIn(): LoginResult {
        api.request<JsonElement, PhoneBody>("POST", "auth/request-otp", PhoneBody(phone), auth = false)
        val login = api.request<LoginResult, VerifyBody>("POST", "auth/verify-otp", VerifyBody(phone, server.lastOtp(phone)!!, "Robolectric"), auth = false)
        // Written here so that later calls with auth = true and AuthPrefs.isLoggedIn find the
        // token under the current environment's key.
        AuthPrefs.prefs.edit().putString(AuthPrefs.tokenKey(), login.token).commit()
        return login
    }

    /**
     * Only an ApiException is caught. The AssertionError thrown when the block succeeds, and any
     * other throwable, pass through and fail the test.
     */
    private fun failure(block: suspend () -> Unit): ApiException = runBlocking {
        try {
            block()
            throw AssertionError("no ApiException")
        } catch (e: ApiException) {
            e
        }
    }

    /** Runs [block] while recording what [flow] emits. */
    private fun <T> recording(flow: Flow<T>, block: () -> Unit): List<T> = runBlocking {
        val seen = mutableListOf<T>()
        // Unconfined runs the collector at once, up to its first suspension, so it is subscribed
        // before block runs. With the default event loop of runBlocking it would only start after
        // the non-suspending block had returned, and it would record nothing.
        val job = launch(Dispatchers.Unconfined) { flow.collect { seen += it } }
        block()
        // A flow that never completes would otherwise keep runBlocking waiting.
        job.cancel()
        seen
    }

    /**
     * Runs in this order: a consent POST must come before the profile shows locationConsentGiven,
     * and logout must come after the token is registered so that its removal can be seen.
     */
    @Test fun loginProfileConsentVersionAndDeviceToken() = runBlocking {
        val login = logIn()
        assertEquals(7, login.courier.id)
        assertTrue(AuthPrefs.isLoggedIn())

        assertEquals("Emre Yıldız", api.fetchCurrentCourier().name)
        api.request<JsonElement, ConsentBody>("POST", "consent", ConsentBody(), auth = true)
        assertTrue(api.fetchCurrentCourier().locationConsentGiven)
        assertEquals(false, api.request<VersionInfo>("GET", "app/version-check", auth = false).updateRequired)

        api.request<JsonElement, DeviceTokenBody>("POST", "device-token", DeviceTokenBody("fcm-1"), auth = true)
        // The server keeps one entry per registered push token; logout with the same token must
        // leave it empty.
        assertEquals(1, server.deviceTokens.size)
        // Logging out with the push token drops it and ends the session on the server.
        api.logout("fcm-1")
        assertTrue(server.deviceTokens.isEmpty())
        assertTrue(failure { api.fetchCurrentCourier() }.isUnauthorized)
    }

    @Test fun shiftLocationsPoolClaimActionsAndEnd() = runBlocking {
        logIn()
        // The shift id kept here must be the only id that endShift returns.
        val shift = api.startShift("ALWAYS", 40.99, 29.02)
        val upload = api.uploadLocation(LocationUploadBody("ALWAYS", arrayListOf(
            LocationPointPayload(40.99, 29.02, 5.0, null, null, 80, "2024-05-01T10:00:00Z"))))
        assertTrue(upload.onShift)
        // The upload sends one point, so the server records exactly one location.
        assertEquals(1, server.locations.size)

        val pool = api.request<DeliveryPool>("GET", "pool")
        assertEquals(listOf(201, 202), pool.deliveries.map { it.id })
        // Claiming 201 from the pool moves it into the active list that the next GET deliveries
        // returns.
        assertEquals("assigned", api.claimDelivery(201).status)
        val lists = api.request<DeliveryList>("GET", "deliveries")
        assertTrue(lists.active.any { it.id == 201 })
        assertEquals("Ayşe Demir", api.request<Delivery>("GET", "deliveries/101").customer!!.name)

        // A retried action carries the same Idempotency-Key and is applied once.
        val fail = { id: Int -> PendingAction("a$id", "key-$id", id, ActionKind.FAILED, ActionBody(null, null, "Adreste yok", null, null, null, null, null), 0L, 0, null) }
        // Covers both 101, already among the courier's deliveries, and 201, just claimed. Each
        // action is sent twice with the same key, and both answers must read failed.
        for (id in listOf(101, 201)) {
            assertEquals("failed", api.submitPendingAction(fail(id)).status)
            assertEquals("failed", api.submitPendingAction(fail(id)).status)
        }
        assertEquals("delivered", api.submitPendingAction(PendingAction("b", "key-b", 102, ActionKind.DELIVERED,
            ActionBody(null, null, null, "card", "240.00", null, null, null), 0L, 0, null)).status)

        assertEquals(listOf(shift.id), api.endShift(40.99, 29.02).map { it.id })
        // After deactivation the same token no longer authenticates, so fetching the profile fails
        // as unauthorized.
        api.request<JsonElement, JsonObject>("POST", "me/deactivate", JsonObject(emptyMap()), auth = true)
        assertTrue(failure { api.fetchCurrentCourier() }.isUnauthorized)
    }

    @Test fun tokenAndCachedProfileBelongToTheCurrentEnvironment() = runBlocking {
        logIn()
        // The profile is cached under the name me.json while PRODUCTION is current; the read after
        // the switch shows that the file is scoped by environment.
        LocalFileStore.write(serializer(typeOf<Courier>()) as KSerializer<Courier>, api.fetchCurrentCourier(), "me.json")
        assertEquals("7", AuthPrefs.currentUserId())

        // The old name STAGING stands for TEST, which counts only while the selector is unlocked.
        AppPreferences.prefs.edit().putString("kurye.environment", "STAGING").putBoolean("kurye.environmentSelectorUnlocked", true).commit()
        assertEquals(Environment.TEST, Environments.current())
        assertTrue(!AuthPrefs.isLoggedIn())
        assertNull(LocalFileStore.read("me.json", serializer(typeOf<Courier>())))

        // Locking the selector again drops TEST, and the PRODUCTION token is found once more.
        // Switching environments hid the token but did not delete it.
        AppPreferences.prefs.edit().putBoolean("kurye.environmentSelectorUnlocked", false).commit()
        assertEquals(Environment.PRODUCTION, Environments.current())
        assertEquals("7", AuthPrefs.currentUserId())
    }

    @Test fun networkFailureMarksTheApiUnreachable() {
        // With nothing listening on the port, the call fails to connect rather than getting an
        // HTTP answer.
        server.stop()
        lateinit var e: ApiException
        val reachable = recording(NetworkDefaults.reachable) { e = failure { api.request<VersionInfo>("GET", "app/version-check", auth = false) } }
        // Exactly one emission is recorded, false, made while the failing call ran.
        assertEquals(listOf(false), reachable)
        assertTrue(e is NetworkException && e.isRetryable)
        assertEquals("Sunucuya ulaşılamadı. Tekrar deneyin.", e.userMessage)
    }

    @Test fun unknownHostTextFollowsTheCurrentEnvironment() {
        // One exception is created and read twice, so its userMessage depends on the settings at
        // the time it is read, not when it was built.
        val e = NetworkException(UnknownHostException("test-server.example"))
        AppPreferences.prefs.edit().putString("kurye.environment", "TEST").commit()
        // A test server counts only while the selector is unlocked.
        assertEquals("İnternet bağlantısı yok.", e.userMessage)
        AppPreferences.prefs.edit().putBoolean("kurye.environmentSelectorUnlocked", true).commit()
        assertEquals("Test sunucusuna (test-server.example) ulaşılamadı. Ev Wi-Fi'ına bağlı mısınız?", e.userMessage)
    }

    @Test fun unauthorizedForcesLogoutOnlyForAnAuthenticatedCall() {
        // Without a token nothing is sent.
        val missing = failure { api.fetchCurrentCourier() }
        // The identity check shows that the client returns its shared UNAUTHENTICATED instance
        // instead of building a new exception.
        assertTrue(missing === UnauthenticatedException.UNAUTHENTICATED)
        assertEquals("Oturum gerekli. Lütfen giriş yapın.", missing.userMessage)
        assertTrue(server.requests.isEmpty())

        AuthPrefs.prefs.edit().putString(AuthPrefs.tokenKey(), "expired").commit()
        // The expired token makes the profile call fail with 401, and failNext makes the
        // unauthenticated version check fail with 401 too.
        server.failNext("app/version-check", 401)
        val logouts = recording(NetworkDefaults.forceLogout) {
            assertEquals(401, (failure { api.fetchCurrentCourier() } as HttpErrorException).statusCode)
            failure { api.request<VersionInfo>("GET", "app/version-check", auth = false) }
        }
        // Both calls got a 401, yet only one forceLogout was emitted: the one from the call sent
        // with auth.
        assertEquals(1, logouts.size)
    }

    @Test fun upgradeRequiredForcesUpdateWithTheServerText() {
        // The two failures are queued in order, so the first call gets 426 and the second gets the
        // 400 with APP_UPDATE_REQUIRED. Both must emit forceUpdate with the server's message.
        server.failNext("app/version-check", 426, message = "Yeni sürümü yükleyin.")
        server.failNext("app/version-check", 400, code = "APP_UPDATE_REQUIRED", message = "Güncelleme gerekli.")
        val updates = recording(NetworkDefaults.forceUpdate) {
            repeat(2) { failure { api.request<VersionInfo>("GET", "app/version-check", auth = false) } }
        }
        assertEquals(listOf("Yeni sürümü yükleyin.", "Güncelleme gerekli."), updates)
    }

    @Test fun tooManyRequestsAndServerErrorsAreRetryable() {
        server.failNext("app/version-check", 429, retryAfter = "30")
        val limited = failure { api.request<VersionInfo>("GET", "app/version-check", auth = false) } as HttpErrorException
        // The Retry-After header value "30" arrives as the number 30.0.
        assertEquals(30.0, limited.retryAfter!!, 0.0)
        assertEquals("Çok fazla istek. Biraz bekleyip tekrar deneyin.", limited.userMessage)
        assertTrue(limited.isRetryable)

        // An error body that does not parse still gives the status text.
        server.answerNext("app/version-check", 502, "<html>Bad Gateway</html>")
        val down = failure { api.request<VersionInfo>("GET", "app/version-check", auth = false) } as HttpErrorException
        // The HTML body does not parse, so there is no payload, yet the message still comes from
        // the 502 status.
        assertNull(down.payload)
        assertEquals("Sunucuda bir sorun var. Birazdan tekrar deneyin.", down.userMessage)
        assertTrue(down.isRetryable)
    }

    @Test fun serverTextAndFieldErrorsAreShown() {
        // The phone number "12" is rejected by the server, and its own message reaches
        // userMessage. Such a rejection is not retryable.
        val e = failure { api.request<JsonElement, PhoneBody>("POST", "auth/request-otp", PhoneBody("12"), auth = false) }
        assertEquals("Geçerli bir cep telefonu numarası girin.", e.userMessage)
        assertTrue(!e.isRetryable)
    }

    @Test fun unreadableBodyIsAParseFailure() {
        // A 200 status with a body that is not JSON gives a ParseException rather than an HTTP
        // error, and it is not retryable.
        server.answerNext("app/version-check", 200, "not json")
        val e = failure { api.request<VersionInfo>("GET", "app/version-check", auth = false) }
        assertTrue(e is ParseException && !e.isRetryable)
        assertEquals("Sunucu cevabı okunamadı.", e.userMessage)
    }
}
