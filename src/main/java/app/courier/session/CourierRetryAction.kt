package app.courier.session

import kotlinx.coroutines.CoroutineScope

/**
 * sync() reports failures through profileError instead of throwing them.
 */
fun courierRetryAction(host: SessionManager): suspend CoroutineScope.() -> Unit = {
    host.auth.sync()
}
