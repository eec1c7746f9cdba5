/* Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    /** Moves the centre, keeping the zoom. */
    public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng, Float.NaN, null, 0); }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) { return new CameraUpdate(latLng, zoom, null, 0); }

    /** Centres on the bounds at the greatest zoom that shows them inside the map less padding pixels each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) { return new CameraUpdate(null, Float.NaN, bounds, padding); }
}
