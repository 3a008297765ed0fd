package app.courier.session

import app.network.client.NetworkDefaults
import kotlinx.coroutines.CoroutineScope

internal fun secondarySyncJob(
    services: SessionManager,
): suspend CoroutineScope.() -> Unit = {
    NetworkDefaults.forceUpdate
        .collect(ServiceEventCollector(services, 1))
}
