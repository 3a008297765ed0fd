/*
 * Keeps the courier's login state, cached profile, loading flag and error text as StateFlows, and
 * keeps them in step with stored prefs, the "me.json" file, location tracking and the version
 * gate. saveCourier is the one path by which a profile reaches the flow and the file; it also
 * starts or stops tracking and refreshes the gate. verifyOtp stores the token, saves the returned
 * profile and marks the courier logged in before it starts push, delivery sync and a profile sync.
 * logout and signOut clear this state again.
 */
package app.courier.session

import android.os.Build
import app.courier.CourierSession
import app.login.AuthPrefs
import app.login.ErrorMessages
import app.login.LocalFileStore
import app.login.PrefKeys
import app.network.client.ApiException
import app.network.client.NetworkCalls
import app.push.PushRegistrar
import app.tracking.LocationTracker
import com.zalnonor.kurye.data.ConsentBody
import com.zalnonor.kurye.data.PhoneBody
import com.zalnonor.kurye.data.VerifyBody
import com.zalnonor.kurye.domain.Courier
import com.zalnonor.kurye.domain.LoginResult
import com.zalnonor.kurye.domain.ShiftRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * services is called inside each method instead of being stored, so the SessionManager is looked
 * up at the moment it is used.
 */
class CourierAuth(val api: CourierSession, val services: () -> SessionManager) {
    @JvmField val loggedIn       = MutableStateFlow(AuthPrefs.isLoggedIn())
    internal val loggedInFlow: StateFlow<Boolean> = loggedIn

    /**
     * The cached profile is read only while AuthPrefs reports a login, so a file left over from
     * another session is not shown.
     */
    @JvmField internal val courierFlow = MutableStateFlow(if (AuthPrefs.isLoggedIn()) LocalFileStore.read("me.json", Courier.serializer()) else null)
    @JvmField val courier: StateFlow<Courier?> = courierFlow

    private val syncing          = MutableStateFlow(false)
    @JvmField val profileLoading: StateFlow<Boolean> = syncing

    @JvmField internal val errorMessage = MutableStateFlow<String?>(null)
    @JvmField val profileError: StateFlow<String?> = errorMessage

    fun saveCourier(courier: Courier) {
        courierFlow.value = courier
        LocalFileStore.write(Courier.serializer(), courier, "me.json")

        courier.settings?.let {
            LocationTracker.setLocationInterval(it.locationIntervalSeconds)
        }

        // The old flag must be read before it is overwritten. Example: stored true and the new
        // shift is null, so false is written and stopTracking runs.
        val wasShiftOpen  = LocationTracker.prefs.getBoolean(PrefKeys.shiftOpenKey(), false)
        val shiftOpen     = courier.shift != null
        LocationTracker.prefs.edit().putBoolean(PrefKeys.shiftOpenKey(), shiftOpen).apply()

        val session = services()
        if (shiftOpen) {
            LocationTracker.startTracking()
        } else if (wasShiftOpen || LocationTracker.trackingEnabledView.value) {
            LocationTracker.stopTracking()
        }

        // Runs after the profile and flag are updated, so the gate reads the new shift state.
        session.versionGate.refreshStatus()
    }

    fun updateShift(ref: ShiftRef?) {
        // Does nothing when no profile is cached.
        courierFlow.value?.let { saveCourier(Courier.copy(it, false, ref, 8)) }
    }

    fun hasShift(): Boolean {
        val courier = courierFlow.value
        return if (courier != null) {
            courier.shift != null
        } else {
            // No cached profile: fall back to the last stored tracking flag.
            val prefs = LocationTracker.prefs
            prefs.getBoolean(PrefKeys.shiftOpenKey(), false)
        }
    }

    suspend fun requestOtp(phone: String) {
        api.request<JsonElement, PhoneBody>("POST", "auth/request-otp", PhoneBody(phone), auth = false)
    }

    suspend fun verifyOtp(phone: String, code: String) {
        // For example, the manufacturer and the model joined by one space.
        val deviceName = listOf(Build.MANUFACTURER, Build.MODEL).joinToString(" ")
        val result = api.request<LoginResult, VerifyBody>("POST", "auth/verify-otp", VerifyBody(phone, code, deviceName), auth = false)
        val token  = result.token
        // A null token removes any stored token instead of keeping an old one.
        AuthPrefs.prefs.edit().also { ed ->
            if (token == null) {
                ed.remove(AuthPrefs.tokenKey())
            } else {
                ed.putString(AuthPrefs.tokenKey(), token)
            }
        }.apply()
        saveCourier(result.courier)
        // Set before sync(), which returns at once while loggedIn is false.
        loggedIn.value = true

        val services = services()
        PushRegistrar.retryPendingRegistration(true)
        services.deliveryService.startSync(services.poolRefresh())
        sync()
    }

    suspend fun sync() {
        // A logged-out courier is never fetched.
        if (!loggedIn.value) return
        syncing.value = true
        try {
            val courier = api.fetchCurrentCourier()
            errorMessage.value = null
            // saveCourier already refreshes the gate; the block below refreshes it again once
            // forceUpdate has changed.
            saveCourier(courier)
            // Version info in the profile also updates the gate; a null storeUrl keeps the
            // previous address.
            courier.appVersion?.let { info ->
                val gate = services().versionGate
                gate.forceUpdate = info.updateRequired
                info.storeUrl?.let { gate.storeUrl.value = it }
                gate.refreshStatus()
            }
        } catch (err: ApiException) {
            // An unauthorized error leaves errorMessage at its previous value.
            if (!err.isUnauthorized) {
                errorMessage.value = err.getUserMessage()
            }
        } catch (e: Exception) {
            errorMessage.value = ErrorMessages.messageFor(e)
        } finally {
            // Clears the loading flag on success and after either kind of error.
            syncing.value = false
        }
    }

    suspend fun deactivate() {
        api.request<JsonElement, JsonObject>("POST", "me/deactivate", NetworkCalls.emptyJsonObject, auth = true)
        // Runs only when the request did not throw.
        logout(clearShift = true)
    }

    fun logout(clearShift: Boolean) {
        AuthPrefs.prefs.edit().remove(AuthPrefs.tokenKey()).apply()
        LocalFileStore.file("me.json").delete()
        // Cleared along with the profile, so hasShift() returns false once courierFlow is null.
        LocationTracker.prefs.edit().putBoolean(PrefKeys.shiftOpenKey(), false).apply()
        courierFlow.value = null
        loggedIn.value    = false
        val services = services()
        LocationTracker.stopTracking()
        services.deliveryService.reset(clearShift)
        services.shifts.summary.value = null
        PushRegistrar.prefs().edit().remove("kurye.push.registeredSignature").apply()
        // Runs last, so the gate sees no profile and no open shift.
        services.versionGate.refreshStatus()
    }

    suspend fun submitConsent() {
        api.request<JsonElement, ConsentBody>("POST", "consent", ConsentBody(), auth = true)
        // Mark consent as given in the cached profile.
        courierFlow.value?.let { saveCourier(Courier.copy(it, true, null, 0x20)) }
    }

    suspend fun signOut() {
        // Failures are ignored; the session is cleared either way.
        runCatching {
            // A missing token is passed on as null.
            val token = PushRegistrar.prefs().getString("kurye.push.fcmToken", null)
            api.logout(token)
        }
        logout(clearShift = true)
    }

}
