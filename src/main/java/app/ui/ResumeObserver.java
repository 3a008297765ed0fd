/*
 * Refreshes the tracker's permission state each time an observed lifecycle reaches ON_RESUME, and
 * ignores all other events.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tracking.LocationTracker;

public final class ResumeObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            LocationTracker.refreshPermissionState();
        }
    }
}
