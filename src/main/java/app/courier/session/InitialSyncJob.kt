package app.courier.session

import app.network.client.NetworkDefaults
import kotlinx.coroutines.CoroutineScope

internal fun initialSyncJob(
    services: SessionManager,
): suspend CoroutineScope.() -> Unit = {
    NetworkDefaults.forceLogout
        .collect(ServiceEventCollector(services, 0))
}
