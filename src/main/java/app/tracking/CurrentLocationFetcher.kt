/*
 * Asks the fused provider for one high-accuracy fix and suspends until the task completes. Any
 * exception becomes null, and so does a task that completes with no location.
 */
package app.tracking

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await

internal suspend fun fetchCurrentLocation(
    locationClient: FusedLocationProviderClient,
    cancellationSource: CancellationTokenSource
): Location? = runCatching {
    locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationSource.token).await()
}.getOrNull()
