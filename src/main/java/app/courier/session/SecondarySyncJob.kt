package app.courier.session

import app.network.client.NetworkDefaults
import kotlinx.coroutines.CoroutineScope

internal fun secondarySyncJob(
    services: CourierServices,
): suspend CoroutineScope.() -> Unit = {
    NetworkDefaults.receiveChannel
        .collect {
            services.offersPoller.refresh()
            services.netWorkWorker.execute()
        }
}
