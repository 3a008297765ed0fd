/*
 * Builds a coroutine body that sends each forceLogout event to a ServiceEventCollector.
 */
package app.courier.session

import app.network.client.NetworkDefaults
import kotlinx.coroutines.CoroutineScope

internal fun forceLogoutJob(
    session: SessionManager,
): suspend CoroutineScope.() -> Unit = {
    NetworkDefaults.forceLogout
        .collect(ServiceEventCollector(session, 0))
}
