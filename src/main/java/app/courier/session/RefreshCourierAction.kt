/*
 * Builds a coroutine body that runs the host's auth profile sync.
 */
package app.courier.session

import kotlinx.coroutines.CoroutineScope

fun refreshCourierAction(host: SessionManager): suspend CoroutineScope.() -> Unit = {
    host.auth.sync()
}
