package app.courier.session

import app.courier.CourierSession
import com.zalnonor.kurye.domain.VersionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * App-version force-update checker and update status. Owns the
 * `app/version-check` fetch and the derived `status`/`message` StateFlows.
 *
 * The gate mutates [forceUpdate] + the derived statuses; on every call to
 * [checkVersion] it re-fetches `app/version-check` and updates the status
 * flow so the UI can show the correct banner / blocking screen.
 */
internal class VersionGate(
    private val apiClient: CourierSession,
    private val services: () -> Boolean,
) {
    private val status = MutableStateFlow(UpdateStatus.OK)
    internal val statusPublic: StateFlow<UpdateStatus> = status

    val message = MutableStateFlow<String?>(null)
    internal val messagePublic: StateFlow<String?> = message

    /**
     * Set here and by CourierAuth.sync(); refreshStatus() must run afterwards for the status to
     * reflect it.
     */
    var forceUpdate: Boolean = false

    private val blockingText = MutableStateFlow(
        "Devam etmek için Atlas Teslimat'ın yeni sürümünü yükleyin.",
    )
    internal val blockingTextPublic: StateFlow<String> = blockingText

    suspend fun checkVersion() {
        // Any fetch failure returns early, keeping the previous forceUpdate, message and status.
        val info = runCatching {
            apiClient.request<VersionInfo>("GET", "app/version-check", auth = false)
        }.getOrElse { return }
        forceUpdate = info.updateRequired
        // A null storeUrl leaves the current message in place.
        info.storeUrl?.let { message.value = it }
        refreshStatus()
    }

    fun refreshStatus() {
        val hasShift = services()
        // OK unless an update is forced; then a banner while services() is true, otherwise the
        // blocking screen.
        status.value = when {
            !forceUpdate -> UpdateStatus.OK
            hasShift -> UpdateStatus.BANNER
            else -> UpdateStatus.BLOCKING
        }
    }
}
