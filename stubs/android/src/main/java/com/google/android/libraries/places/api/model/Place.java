// Stand-in for the Google Places SDK class of the same name (the SDK is not served): a place with only the
// fields that were asked for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only LAT_LNG is defined here; the Places SDK's Place.Field also has ID, NAME, ADDRESS and
     * many more.
     */
    public enum Field { LAT_LNG }

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
