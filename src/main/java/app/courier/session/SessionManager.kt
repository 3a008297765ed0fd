package app.courier.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import auth.AuthHook
import app.network.client.Environment
import com.zalnonor.kurye.domain.Courier
import com.zalnonor.kurye.domain.CourierAppSettings
import host.CourierHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.login.AppPreferences
import app.login.AuthPrefs
import app.login.LocalFileStore
import app.login.PrefKeys
import app.push.PushRegistrar
import storage.SessionStorage
import app.tracking.LocationTracker

/**
 * Uygulamanın oturum/durum sahibi.
 */
class SessionManager(context: Context) {

    /**
     * SupervisorJob keeps one failing launched child from cancelling the others; Main.immediate
     * skips a redispatch when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val storage = SessionStorage(8)
    val courierState = CourierAuth(storage, AuthHook(13))
    val tokenRefresher = VersionGate(storage, SessionAction(this, 1))
    val deliveryService = DeliveryRepository(storage, scope)
    val prefsState = CourierHost(storage, courierState, scope)
    val pendingCourier = MutableStateFlow<Courier?>(null)
    val loading = MutableStateFlow(false)
    /** Cihazın internet bağlantısı yokken `true`. */
    val online = loading

    init {
        scope.launch {
            awaitAndSync()
        }
        scope.launch {
            awaitAndSync()
        }
        scope.launch {
            PushRegistrar.events.collect(SessionCollector(this@SessionManager, 2))
        }
        val cm = context.getSystemService(ConnectivityManager::class.java)
        if (cm != null) {
            // No active network or missing capabilities yields null, and `!= true` turns that into
            // offline as well.
            online.value = cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) != true
            // If callback registration fails, the error is swallowed and only this initial value
            // is ever set here.
            runCatching {
                cm.registerDefaultNetworkCallback(SessionNetworkCallback(this, cm))
            }
        }
    }

    /**
     * Permission state and the version check run even when logged out; courier, delivery and push
     * sync only run for a logged-in courier.
     */
    suspend fun awaitAndSync() {
        LocationTracker.refreshPermissionState()
        tokenRefresher.checkVersion()
        if (courierState.loggedInFlow.value) {
            courierState.sync()
            deliveryService.startSync {
                // The pool is refreshed as takeable only when the courier has a shift and
                // assignment mode is "self"; missing settings fall back to DEFAULT.
                val canTake = courierState.hasShift() &&
                    (courierState.courierFlow.value?.settings
                        ?: CourierAppSettings.DEFAULT)
                        .assignmentMode == "self"
                deliveryService.refreshPool(canTake)
            }
            PushRegistrar.syncRegistration()
        }
    }

    suspend fun updateEnvironment(env: Environment) {
        val saved = AppPreferences.prefs.getString(
            "kurye.environment", null
        )
        // An unknown, missing or non-selectable saved value falls back to PRODUCTION; so does a
        // non-production value while the selector is locked.
        val current = Environment.findEnvironment(saved)?.let { found ->
            // temizlendiyse veya açılış sonrası kapandıysa prod'a al.
            if (found in Environment.selectableEnvironments() &&
                (found == Environment.PRODUCTION
                    || AppPreferences.prefs.getBoolean("kurye.environmentSelectorUnlocked", false))
            ) found else Environment.PRODUCTION
        } ?: Environment.PRODUCTION
        // Selecting the current environment is a no-op, so no push token is registered.
        if (env == current) return
        if (courierState.loggedInFlow.value) {
            // This runs before the switch below.
            courierState.registerPushToken()
        }
        switchEnvironment(env)
    }

    fun switchEnvironment(env: Environment) {
        val saved = AppPreferences.prefs.getString(
            "kurye.environment", null
        )
        val current = Environment.findEnvironment(saved)?.let { found ->
            // temizlendiyse veya açılış sonrası kapandıysa prod'a al.
            if (found in Environment.selectableEnvironments() &&
                (found == Environment.PRODUCTION
                    || AppPreferences.prefs.getBoolean("kurye.environmentSelectorUnlocked", false))
            ) found else Environment.PRODUCTION
        } ?: Environment.PRODUCTION
        if (env == current) return
        // In-memory state is cleared before the new environment name is saved; login state and the
        // courier are re-read after it.
        LocationTracker.stopTracking()
        deliveryService.reset(true)
        prefsState.state.value = null
        pendingCourier.value = null
        PushRegistrar.getPrefs().edit().remove("kurye.push.registeredSignature").apply()
        AppPreferences.prefs.edit()
            .putString("kurye.environment", env.name).apply()
        courierState.loggedIn.value = AuthPrefs.isLoggedIn()
        // Without a login the courier is null; otherwise it is read back from me.json.
        courierState.courierFlow.value = if (!AuthPrefs.isLoggedIn()) null else
            LocalFileStore.read("me.json", Courier.serializer())
        courierState.errorMessage.value = null
        deliveryService.loadSavedDeliveries()
        // The version check is launched, so the steps below do not wait for it.
        scope.launch { tokenRefresher.checkVersion() }
        if (courierState.loggedInFlow.value) {
            if (LocationTracker.getPrefs().getBoolean(
                    PrefKeys.trackingKey(), false) && AuthPrefs.isLoggedIn()) {
                LocationTracker.startTracking()
            }
            PushRegistrar.retryPendingRegistration(true)
            deliveryService.startSync {
                val canTake = courierState.hasShift() &&
                    (courierState.courierFlow.value?.settings
                        ?: CourierAppSettings.DEFAULT)
                        .assignmentMode == "self"
                deliveryService.refreshPool(canTake)
            }
            scope.launch { courierState.sync() }
        }
    }

    companion object {
        @Volatile
        private var instance: SessionManager? = null
    }
}
