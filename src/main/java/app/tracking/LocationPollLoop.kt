/*
 * Every five seconds, re-records the cached location once the configured interval has passed since
 * the last recorded point. It runs until its coroutine is cancelled.
 */
package app.tracking

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun locationPollLoop() {
    while (coroutineContext.isActive) {
        delay(5_000)
        val now = System.currentTimeMillis()
        if (now - LocationTracker.lastRecordedTime >= LocationTracker.intervalSeconds * 1_000L) {
            LocationTracker.lastLocationFlow.value?.let { location ->
                // Cache ya zaidi ya dakika 10 si location "mpya" — tusirekodi data ya zamani
                if (now - location.time <= LocationTracker.STALE_MS) {
                    // Passing now makes recordLocation compare the current time, not
                    // location.time, against lastRecordedTime, so a cached fix can be recorded
                    // again.
                    LocationTracker.recordLocation(location, now)
                }
            }
        }
    }
}
