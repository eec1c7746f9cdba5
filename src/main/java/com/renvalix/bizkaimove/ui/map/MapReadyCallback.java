/*
 * Holds a caseId and two untyped values, and once the GoogleMap is ready passes them with the map
 * to one of six handlers. The handlers sit on MapFragment, SelectBeaconsFragment, RouteActivity,
 * RoutePathsActivity and MapDetailsFragment. The caller must pair each caseId with values of
 * matching types, since the fields are plain Object and each branch applies its own casts.
 */
package com.renvalix.bizkaimove.ui.map;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.MapView;
import com.renvalix.bizkaimove.domain.entities.django.Node;
import com.renvalix.bizkaimove.ui.routes.addRoute.fragments.SelectBeaconsFragment;
import com.renvalix.bizkaimove.ui.routes.route.RouteActivity;
import com.renvalix.bizkaimove.ui.routes.routePaths.RoutePathsActivity;
import com.renvalix.bizkaimove.ui.side.roadInfo.mapDetails.MapDetailsFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

import java.util.Optional;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final int caseId;
    /**
     * What first and second hold depends on caseId. For example, caseId 2 expects a Marker and an
     * Optional, while caseId 3 expects a RouteActivity and a MapView.
     */
    public final Object first;
    public final Object second;

    public MapReadyCallback(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap map) {
        // A mismatched type throws ClassCastException only when onMapReady runs, not when the callback is
        // built. Values 5 and above reach MapDetailsFragment, which receives first uncast.
        switch (this.caseId) {
            case 0:
                // Casting null to any reference type succeeds in Java, so a null first or second
                // reaches the handler instead of failing at the cast.
                MapFragment.zoomToNode$lambda$88((MapFragment) this.first, (Node) this.second, map);
                break;
            case 1:
                MapFragment.drawLimitsOnMap$lambda$79((MapFragment) this.first, (FragmentActivity) this.second, map);
                break;
            case 2:
                SelectBeaconsFragment.moveCameraToOrigin$lambda$12((Marker) this.first, (Optional) this.second, map);
                break;
            case 3:
                RouteActivity.initMap$lambda$9((RouteActivity) this.first, (MapView) this.second, map);
                break;
            case 4:
                RoutePathsActivity.onMapReady$lambda$12((RoutePathsActivity) this.first, (MapView) this.second, map);
                break;
            default:
                MapDetailsFragment.setupMap$lambda$14(this.first, (MapDetailsFragment) this.second, map);
                break;
        }
    }
}
