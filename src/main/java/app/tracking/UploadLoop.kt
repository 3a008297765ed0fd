/*
 * Calls tryUpload, then waits two seconds, repeating until cancelled. startTracking launches this
 * loop and stopTracking cancels it.
 */
package app.tracking

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun uploadLoop(uploader: LocationUploader) {
    while (coroutineContext.isActive) {
        uploader.tryUpload()
        delay(2_000)
    }
}
