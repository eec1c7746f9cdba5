/* Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location, which needs
   Google Play services): the device's location as Android's LocationManager knows it (the freshest last-known fix of
   any provider), or, when no provider has one, a fixed fallback (Bilbao). Without location permission the task fails
   with a SecurityException, as the real one does. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        // When no provider has a fix, this stub gives a fixed point, whereas the real client's
        // getLastLocation task succeeds with a null location.
        if (best == null) {
            best = new Location("fused");
            best.setLatitude(43.2630);
            best.setLongitude(-2.9350);
            best.setTime(System.currentTimeMillis());
        }
        return Tasks.forResult(best);
    }

    /** The current fix: here the freshest one LocationManager has (see getLastLocation). */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) { return getLastLocation(); }
}
