package app.ui;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import app.tracking.LocationTracker;

/**
 * Permission state is read again on every resume, so changes made outside the app are seen.
 */
public final class ResumeObserver implements r_2 {
    @Override
    public final void f(t_2 owner, n_2 event) {
        if (event == n_2.ON_RESUME) {
            LocationTracker tracker = LocationTracker.INSTANCE;
            LocationTracker.refreshPermissionState();
        }
    }
}
