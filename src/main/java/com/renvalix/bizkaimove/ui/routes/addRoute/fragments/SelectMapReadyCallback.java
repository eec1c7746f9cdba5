package com.renvalix.bizkaimove.ui.routes.addRoute.fragments;

import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

public final class SelectMapReadyCallback implements OnMapReadyCallback {
    // Selects which handler this callback forwards to; also decides the type of target
    public final int type;
    public final Object target;

    public SelectMapReadyCallback(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // The runtime type of target must match type. 0 needs LatLngBounds, 1 a
        // SelectBeaconsFragment, 2 a Marker, and any other value a SelectRouteFragment.
        // Otherwise the cast throws ClassCastException when the map is ready.
        switch (this.type) {
            case 0:
                SelectRouteFragment.fitToBounds((LatLngBounds) this.target, map);
                return;
            case 1:
                SelectBeaconsFragment.onMapReady((SelectBeaconsFragment) this.target, map);
                return;
            case 2:
                SelectBeaconsFragment.moveCameraToDestination((Marker) this.target, map);
                return;
            default:
                SelectRouteFragment.onMapReady((SelectRouteFragment) this.target, map);
                return;
        }
    }
}
