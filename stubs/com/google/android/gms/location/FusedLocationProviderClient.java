// Stand-in for Play services location's FusedLocationProviderClient (com.google.android.gms:play-services-location).
// The real client fuses fixes inside Play services; this one asks Android's LocationManager, whose fixes a run
// sets (under Robolectric through ShadowLocationManager). Results come back as play-services-tasks Tasks.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Executor mainExecutor;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mainExecutor = ContextCompat.getMainExecutor(context);
    }

    /**
     * A fresh fix (or a recent cached one, as LocationManager decides), or null when location is off or no fix
     * comes in time. Cancelling the token stops the request and cancels the task.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        TaskCompletionSource<Location> source =
                token != null ? new TaskCompletionSource<>(token) : new TaskCompletionSource<>();
        String provider = providerFor(priority);
        if (provider == null) {
            source.trySetResult(null);
            return source.getTask();
        }
        CancellationSignal signal = new CancellationSignal();
        if (token != null) {
            token.onCanceledRequested(signal::cancel);
        }
        try {
            LocationManagerCompat.getCurrentLocation(manager, provider, signal, mainExecutor, source::trySetResult);
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    /** The newest fix any enabled provider holds, or null. */
    public Task<Location> getLastLocation() {
        try {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    // High accuracy prefers satellites and falls back to the network; null when both are off.
    private String providerFor(int priority) {
        String first = priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String second = priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (manager.isProviderEnabled(first)) {
            return first;
        }
        return manager.isProviderEnabled(second) ? second : null;
    }
}
