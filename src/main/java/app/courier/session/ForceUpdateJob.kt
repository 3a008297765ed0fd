/*
 * Builds a coroutine body that sends each forceUpdate event to a ServiceEventCollector.
 */
package app.courier.session

import app.network.client.NetworkDefaults
import kotlinx.coroutines.CoroutineScope

internal fun forceUpdateJob(
    session: SessionManager,
): suspend CoroutineScope.() -> Unit = {
    NetworkDefaults.forceUpdate
        .collect(ServiceEventCollector(session, 1))
}
