package host

import app.courier.CourierSession
import app.courier.session.ActionFailed
import app.courier.session.ActionResult
import app.courier.session.CourierAuth
import app.courier.session.HasActiveDeliveries
import app.courier.session.ShiftEnded
import app.courier.session.ShiftStateConstants
import app.courier.session.SyncFailed
import app.courier.session.SyncResult
import app.login.ErrorMessages
import app.tracking.LocationTracker
import app.tracking.PermissionState
import com.zalnonor.kurye.domain.ShiftRef
import com.zalnonor.kurye.domain.ShiftSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Vardiya denetçisi: vardiyayı başlatır ve bitirir, vardiya özetini tutar.
 * The courier's open shift itself lives in the profile (CourierAuth.updateShift), which also starts
 * and stops location tracking.
 */
class CourierHost(
    private val api: CourierSession,
    private val auth: CourierAuth,
    private val scope: CoroutineScope,
) {
    /** Summary of the open shift, else of the last one; cleared on sign-out and server switch. */
    @JvmField val summary = MutableStateFlow<ShiftSummary?>(null)

    /** True while a start request runs. */
    @JvmField val starting = MutableStateFlow(false)

    /** True while an end request runs. */
    @JvmField val ending = MutableStateFlow(false)

    /**
     * ACTIVE when the server opened the shift, IDLE when precise location permission is missing,
     * DONE when a shift is already open, ActionFailed with the error text otherwise.
     */
    suspend fun start(): ActionResult {
        if (auth.hasShift()) return ShiftStateConstants.DONE
        LocationTracker.refreshPermissionState()
        val permission = LocationTracker.permissionStateView.value
        if (permission != PermissionState.ALWAYS) return ShiftStateConstants.IDLE
        starting.value = true
        return try {
            // Without a fix the shift still opens; the server gets null coordinates.
            val fix = LocationTracker.fetchLocation(LOCATION_TIMEOUT_MS)
            val info = api.startShift(permission.apiValue, fix?.latitude, fix?.longitude)
            auth.updateShift(ShiftRef(info.id, info.startedAt))
            ShiftStateConstants.ACTIVE
        } catch (e: Exception) {
            ActionFailed(ErrorMessages.messageFor(e))
        } finally {
            starting.value = false
        }
    }

    /**
     * HasActiveDeliveries with the profile's block reason, else ShiftEnded with the summary of the
     * shift just closed (null when it could not be loaded), or SyncFailed with the error text.
     */
    suspend fun end(): SyncResult {
        auth.courier.value?.endShiftBlockReason?.let { return HasActiveDeliveries(it) }
        ending.value = true
        return try {
            val fix = LocationTracker.fetchLocation(LOCATION_TIMEOUT_MS)
            api.endShift(fix?.latitude, fix?.longitude)
            auth.updateShift(null)
            ShiftEnded(runCatching { refresh() }.getOrNull())
        } catch (e: Exception) {
            SyncFailed(ErrorMessages.messageFor(e))
        } finally {
            ending.value = false
        }
    }

    /** Loads the shift summary into [summary]; throws when it cannot. */
    suspend fun refresh(): ShiftSummary {
        val summary = api.request<ShiftSummary>("GET", "shift/summary", auth = true)
        this.summary.value = summary
        return summary
    }

    private companion object {
        const val LOCATION_TIMEOUT_MS = 10_000L
    }
}
