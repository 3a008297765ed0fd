package app.courier.session

import app.host.CourierHost
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing while logged out, as sync() returns early.
 */
fun refreshCourierAction(host: CourierHost): suspend CoroutineScope.() -> Unit = {
    host.auth.sync()
}
