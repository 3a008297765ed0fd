/*
 * Owns the courier app's session: it builds the shared API, auth, version, delivery and shift
 * services on one main-thread scope and starts their long-running jobs when constructed. It also
 * tracks connectivity into `offline`. Sync starts from `awaitAndSync`, which does login-only work
 * only when auth reports a logged-in courier. Environment changes go through `updateEnvironment`
 * or `switchEnvironment`. Both resolve the saved environment the same way, do nothing when it is
 * unchanged, and otherwise clear session state and reload it for the new environment.
 */
package app.courier.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import app.courier.CourierSession
import app.tracking.LocationTracker

/**
 * Uygulamanın oturum/durum sahibi.
 */
class SessionManager(context: Context) {

    /**
     * SupervisorJob keeps one failing child from cancelling the others. Main.immediate runs a
     * launched block at once when the caller is already on the main thread.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField val api = CourierSession(8)
    @JvmField val auth = CourierAuth(api) { this }
    @Suppress("UNCHECKED_CAST")
    @JvmField val versionGate = VersionGate(api, RunnableTask(this, 1) as () -> Boolean)
    /**
     * Shares the manager's scope, so the delivery work runs alongside the other jobs launched
     * here.
     */
    @JvmField val deliveryService = DeliveryRepository(api, scope)
    @JvmField val shifts = CourierHost(api, auth, scope)
    /** Id of the delivery a notification asked to open, until the home screen consumes it. */
    @JvmField val openDeliveryRequest = MutableStateFlow<Int?>(null)
    /** Cihazın internet bağlantısı yokken `true`. */
    @JvmField val offline = MutableStateFlow(false)

    init {
        scope.launch {
            awaitAndSync()
        }
        scope.launch {
            awaitAndSync()
        }
        scope.launch {
            PushRegistrar.events.collect(ServiceEventCollector(this@SessionManager, 2))
        }
        // 401 and 426 answers of the API reach the session through these two, for its whole life.
        scope.launch(block = forceLogoutJob(this))
        scope.launch(block = forceUpdateJob(this))
        // The initial value is set here, and the registered callback keeps it current afterwards.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        if (connectivity != null) {
            // `!= true` treats a missing active network, where capabilities are null, the same as
            // a network without internet: both set `offline` to true.
            offline.value = connectivity.getNetworkCapabilities(connectivity.activeNetwork)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) != true
            // A failed callback registration is swallowed, so construction still completes, but
            // `offline` then keeps only this initial value.
            runCatching {
                connectivity.registerDefaultNetworkCallback(NetworkCallbackListener(this, connectivity))
            }
        }
    }

    /**
     * The permission state and version check run on every call. Auth sync, delivery sync and push
     * registration run only while logged in.
     */
    suspend fun awaitAndSync() {
        LocationTracker.refreshPermissionState()
        versionGate.checkVersion()
        if (auth.loggedInFlow.value) {
            auth.sync()
            deliveryService.startSync(poolRefresh())
            PushRegistrar.syncRegistration()
        }
    }

    suspend fun updateEnvironment(env: Environment) {
        val saved = AppPreferences.prefs.getString(
            "kurye.environment", null
        )
        // The saved value is honoured only if it is selectable and is either production or the
        // selector is unlocked. For example, a saved non-production environment with the unlock
        // flag false resolves to PRODUCTION.
        val current = Environment.findEnvironment(saved)?.let { found ->
            // temizlendiyse veya açılış sonrası kapandıysa prod'a al.
            if (found in Environment.selectableEnvironments() &&
                (found == Environment.PRODUCTION
                    || AppPreferences.prefs.getBoolean("kurye.environmentSelectorUnlocked", false))
            ) found else Environment.PRODUCTION
        } ?: Environment.PRODUCTION
        if (env == current) return
        // Signs out before switching so the old session is ended first; `switchEnvironment` then
        // repeats the same-environment check.
        if (auth.loggedInFlow.value) {
            auth.signOut()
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
        // Tracking, deliveries, summary, the pending open request and the push signature are
        // cleared before the new environment is persisted. The push signature is removed so
        // registration is not treated as already done.
        LocationTracker.stopTracking()
        deliveryService.reset(true)
        shifts.summary.value = null
        openDeliveryRequest.value = null
        PushRegistrar.prefs().edit().remove("kurye.push.registeredSignature").apply()
        AppPreferences.prefs.edit()
            .putString("kurye.environment", env.name).apply()
        // These reads run after the new environment is written, and the courier comes from
        // `me.json` only when logged in.
        auth.loggedIn.value = AuthPrefs.isLoggedIn()
        auth.courierFlow.value = if (!AuthPrefs.isLoggedIn()) null else
            LocalFileStore.read("me.json", Courier.serializer())
        auth.errorMessage.value = null
        deliveryService.loadSavedDeliveries()
        scope.launch { versionGate.checkVersion() }
        if (auth.loggedInFlow.value) {
            // Tracking restarts only if a shift was saved as open and login is still recorded.
            if (LocationTracker.prefs.getBoolean(
                    PrefKeys.shiftOpenKey(), false) && AuthPrefs.isLoggedIn()) {
                LocationTracker.startTracking()
            }
            PushRegistrar.retryPendingRegistration(true)
            deliveryService.startSync(poolRefresh())
            scope.launch { auth.sync() }
        }
    }

    /** The pool refresh the delivery sync runs; CourierAuth.verifyOtp starts it too. */
    fun poolRefresh(): suspend () -> Unit = {
        val canTake = auth.hasShift() &&
            (auth.courierFlow.value?.settings
                ?: CourierAppSettings.DEFAULT)
                .assignmentMode == "self"
        deliveryService.refreshPool(canTake)
    }

    /** The home screen has opened the requested delivery. */
    fun consumeOpenRequest() {
        openDeliveryRequest.value = null
    }

    companion object {
        @Volatile
        @JvmField
        var instance: SessionManager? = null
    }
}
