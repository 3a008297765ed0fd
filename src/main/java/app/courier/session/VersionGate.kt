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
class VersionGate(
    private val api: CourierSession,
    private val hasShift: () -> Boolean,
) {
    private val statusFlow = MutableStateFlow(BannerMode.OK)
    @JvmField val status: StateFlow<BannerMode> = statusFlow

    /** Server text for the update screen (the 426 detail); the screen falls back to [blockingTextPublic]. */
    @JvmField val message = MutableStateFlow<String?>(null)
    internal val messagePublic: StateFlow<String?> = message

    /**
     * Set here and by CourierAuth.sync(); refreshStatus() must run afterwards for the status to
     * reflect it.
     */
    @JvmField var forceUpdate: Boolean = false

    /** Store address for the update button; version-check and the profile's appVersion give it. */
    @JvmField val storeUrl = MutableStateFlow<String?>(null)

    private val blockingText = MutableStateFlow(
        "Devam etmek için Atlas Teslimat'ın yeni sürümünü yükleyin.",
    )
    @JvmField val blockingTextPublic: StateFlow<String> = blockingText

    suspend fun checkVersion() {
        // Any fetch failure returns early, keeping the previous forceUpdate, message and status.
        val info = runCatching {
            api.request<VersionInfo>("GET", "app/version-check", auth = false)
        }.getOrElse { return }
        forceUpdate = info.updateRequired
        // A null storeUrl leaves the current address in place.
        info.storeUrl?.let { storeUrl.value = it }
        refreshStatus()
    }

    fun refreshStatus() {
        val onShift = hasShift()
        // OK unless an update is forced; then a banner while hasShift() is true, otherwise the
        // blocking screen.
        statusFlow.value = when {
            !forceUpdate -> BannerMode.OK
            onShift -> BannerMode.BANNER
            else -> BannerMode.BLOCKING
        }
    }
}
