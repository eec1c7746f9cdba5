/* Stand-in for com.google.android.gms.maps.model.AdvancedMarkerOptions (play-services-maps). Nothing in the app
   makes one; android-maps-utils' MarkerManager.Collection.addMarker(AdvancedMarkerOptions) refers to it. */
package com.google.android.gms.maps.model;

/**
 * The real class adds its own settings, such as collision behavior and an icon view; this one adds
 * nothing to MarkerOptions.
 */
public class AdvancedMarkerOptions extends MarkerOptions {
    public AdvancedMarkerOptions() {}
}
