/*
 * Writes the current Instant to clockFlow after every periodMillis delay, looping until its
 * coroutine is cancelled.
 */
package app.courier.actions

import java.time.Instant
import kotlinx.coroutines.delay

class ClockTicker(
  private val periodMillis: Long,
  private val clockFlow: androidx.compose.runtime.MutableState<Instant>
) {

    suspend fun execute() {
        while (true) {
            delay(periodMillis)
            clockFlow.value = Instant.now()
        }
    }
}
