/*
 * Once a GoogleMap is ready, hands it, with a stored bounds and point, to a camera handler on
 * RouteActivity or RoutePathsActivity chosen by type.
 */
package com.renvalix.bizkaimove.ui.routes.route;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.renvalix.bizkaimove.ui.routes.routePaths.RoutePathsActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class RouteMapCallback implements OnMapReadyCallback {
    // Selects which activity handler this callback forwards to
    public final int type;
    public final LatLng latLng;
    public final LatLngBounds bounds;

    /**
     * Both values are stored as given and forwarded unchanged. Type 0 reaches
     * RouteActivity.applyCameraBounds, and every other value reaches
     * RoutePathsActivity.moveCameraToBounds.
     */
    public RouteMapCallback(LatLngBounds latLngBounds, LatLng latLng, int type) {
        this.type = type;
        this.bounds = latLngBounds;
        this.latLng = latLng;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        switch (this.type) {
            case 0:
                RouteActivity.applyCameraBounds(this.bounds, this.latLng, map);
                return;
            default:
                RoutePathsActivity.moveCameraToBounds(this.bounds, this.latLng, map);
                return;
        }
    }
}
