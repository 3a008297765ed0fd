// Stand-in for Play services location's LocationServices (com.google.android.gms:play-services-location): the
// entry point to the fused location client, which here is backed by Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
