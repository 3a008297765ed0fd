package app.push

import android.os.Looper
import app.courier.CourierSession
import app.login.AppPreferences
import app.login.AuthPrefs
import app.login.LocalFileStore
import app.network.client.Environment
import com.zalnonor.kurye.data.PhoneBody
import com.zalnonor.kurye.data.VerifyBody
import com.zalnonor.kurye.domain.LoginResult
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kurye.stub.CourierApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushRegistrarTest {
    private val server = CourierApiServer()

    @After fun tearDown() = server.stop()

    private fun registrations() = server.requests.count { it == "POST device-token" }

    // Until the server has the request and the app has saved its signature.
    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 5_000
        while (registrations() < count || PushRegistrar.prefs().getString("kurye.push.registeredSignature", null) == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun aTokenRegistersOncePerSignature() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.prefs = app.getSharedPreferences("kurye.settings", 0)
        AuthPrefs.prefs = app.getSharedPreferences("kurye.secure.fallback", 0)
        LocalFileStore.dir = app.filesDir
        server.start(URI(Environment.PRODUCTION.baseUrl).port)
        val api = CourierSession(8)
        PushRegistrar.appContext = app
        PushRegistrar.api = api
        PushRegistrar.scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        runBlocking {
            api.request<JsonElement, PhoneBody>("POST", "auth/request-otp", PhoneBody("5321234567"), auth = false)
            val login = api.request<LoginResult, VerifyBody>("POST", "auth/verify-otp",
                VerifyBody("5321234567", server.lastOtp("5321234567")!!, "Robolectric"), auth = false)
            AuthPrefs.prefs.edit().putString(AuthPrefs.tokenKey(), login.token).commit()
        }

        PushRegistrar.retryPendingRegistration(false)
        waitFor(1)
        val token = PushRegistrar.prefs().getString("kurye.push.fcmToken", null)
        assertEquals(token, server.deviceTokens.single()["token"]!!.toString().trim('"'))

        // Same environment, token and courier: nothing is sent again.
        PushRegistrar.retryPendingRegistration(false)
        runBlocking { PushRegistrar.syncRegistration() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, registrations())

        // Forcing forgets the signature, so it registers again.
        PushRegistrar.retryPendingRegistration(true)
        waitFor(2)
    }
}
