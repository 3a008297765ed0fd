package app.courier.session

import app.host.CourierHost
import kotlinx.coroutines.CoroutineScope

/**
 * sync() reports failures through errorMessageFlow instead of throwing them.
 */
fun courierRetryAction(host: CourierHost): suspend CoroutineScope.() -> Unit = {
    host.auth.sync()
}
