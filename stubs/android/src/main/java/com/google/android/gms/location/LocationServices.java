/* Stand-in for com.google.android.gms.location.LocationServices (play-services-location, which needs Google Play
   services): the entry point to the fused location stand-in. */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
