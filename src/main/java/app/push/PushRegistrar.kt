/*
 * Keeps this device's push token registered with the backend for the logged-in user.
 * retryPendingRegistration fetches the current token, stores it, then calls syncRegistration.
 * syncRegistration posts the token only when its environment/token/user signature differs from the
 * last successful post. appContext, api and scope must be assigned before any method runs.
 */
package app.push

import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import app.courier.CourierSession
import app.login.AppPreferences
import app.login.AuthPrefs
import app.network.client.Environment
import app.network.client.NetworkCalls
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.zalnonor.kurye.data.DeviceTokenBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.JsonElement

object PushRegistrar {
    private const val FCM_TOKEN_KEY = "kurye.push.fcmToken"
    private const val REGISTERED_SIGNATURE_KEY = "kurye.push.registeredSignature"

    /**
     * Read by prefs(), so it must be set before any preference access or the lateinit property
     * throws.
     */
    lateinit var appContext: Context
    lateinit var api: CourierSession
    lateinit var scope: CoroutineScope

    /**
     * Emitters can run up to eight payloads ahead of subscribers before emit suspends.
     */
    @JvmField val events =
        MutableSharedFlow<PushPayload>(
            extraBufferCapacity = 8,
        )

    @JvmStatic fun prefs(): SharedPreferences = appContext.getSharedPreferences("kurye.settings", Context.MODE_PRIVATE)

    @JvmStatic fun cancelNotification(notificationId: Int) {
        appContext.createPushNotificationChannelIfNeeded()
        // Any failure while cancelling is swallowed.
        runCatching {
            NotificationManagerCompat.from(
                appContext,
            ).cancel("yeni_paket", notificationId)
        }
    }

    @JvmStatic fun retryPendingRegistration(force: Boolean) {
        if (!AuthPrefs.isLoggedIn() || FirebaseApp.getApps(appContext).isEmpty()) return
        // With force, the saved signature is cleared, so the next sync posts even if nothing
        // changed.
        if (force) prefs().edit().remove(REGISTERED_SIGNATURE_KEY).apply()
        scope.launch {
            // If fetching the token fails, this attempt ends quietly and nothing here schedules a
            // retry.
            val token = runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull() ?: return@launch
            prefs().edit().putString(FCM_TOKEN_KEY, token).apply()
            syncRegistration()
        }
    }

    suspend fun syncRegistration() {
        val token = prefs().getString(FCM_TOKEN_KEY, null) ?: return
        if (!AuthPrefs.isLoggedIn()) return
        // Unknown, unavailable or locked non-production environments fall back to production.
        val storedEnvironment = Environment.findEnvironment(AppPreferences.prefs.getString("kurye.environment", null))
        // For example, a selectable non-production environment with the unlock flag false resolves
        // to PRODUCTION.
        val environment =
            if (storedEnvironment == null || !Environment.selectableEnvironments().contains(storedEnvironment)) {
                Environment.PRODUCTION
            } else if (storedEnvironment != Environment.PRODUCTION &&
                !AppPreferences.prefs.getBoolean("kurye.environmentSelectorUnlocked", false)
            ) {
                Environment.PRODUCTION
            } else {
                storedEnvironment
            }
        val userId = AuthPrefs.currentUserId()
        // Only the last eight characters of the user id are used, e.g. "abcdef1234567890" gives
        // "34567890". A null id is written as the text "null".
        val signature = "${environment.name}|$token|${userId?.takeLast(8)}"
        // A change in environment, token or user suffix makes the signature differ and causes a
        // new post.
        if (prefs().getString(REGISTERED_SIGNATURE_KEY, null) == signature) return

        // Request failures are swallowed and the signature stays unsaved, so a later call tries
        // again.
        runCatching {
            val body = DeviceTokenBody(token)
            api.apiClient.request(
                JsonElement.serializer(),
                "POST",
                "device-token",
                NetworkCalls.json.encodeToString(DeviceTokenBody.serializer(), body),
                emptyMap(),
                true,
            )
            // Reached only when the request returns without throwing.
            prefs().edit().putString(REGISTERED_SIGNATURE_KEY, signature).apply()
        }
    }
}
