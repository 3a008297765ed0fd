package app.courier.session

import app.network.client.NetworkDefaults
import kotlinx.coroutines.CoroutineScope

internal fun initialSyncJob(
    services: CourierServices,
): suspend CoroutineScope.() -> Unit = {
    NetworkDefaults.sendChannel
        .collect {
            services.shiftHoursStore.refreshShiftHours()
            services.navLimitGuard.fetch()
        }
}
