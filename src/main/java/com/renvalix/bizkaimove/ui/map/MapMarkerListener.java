/*
 * One object serves MapFragment both as a permission-explanation callback and as a marker-click
 * listener. Marker clicks are routed by caseId to the handler for alerts, incidences, camera
 * groups, vialities, nodes or the onViewCreated marker handler. The chosen handler's boolean
 * becomes the click result.
 */
package com.renvalix.bizkaimove.ui.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * onExplainReason ignores caseId and always forwards to the onViewCreated handler, so only onMarkerClick
 * depends on the case value.
 */
public final class MapMarkerListener implements ExplainReasonCallback, GoogleMap.OnMarkerClickListener {
    public final int caseId;
    public final MapFragment mapFragment;

    public MapMarkerListener(MapFragment mapFragment, int caseId) {
        this.caseId = caseId;
        this.mapFragment = mapFragment;
    }

    @Override // com.permissionx.guolindev.callback.ExplainReasonCallback
    public void onExplainReason(ExplainScope scope, List deniedList) {
        MapFragment.onViewCreated$lambda$7$lambda$6(this.mapFragment, scope, deniedList);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    public boolean onMarkerClick(Marker marker) {
        // There is no case 0, so 0, like 6 or any negative value, falls to the processNodes
        // handler. Values 1 through 5 each select one listed handler.
        switch (this.caseId) {
            case 1:
                return MapFragment.processAlerts$lambda$21$lambda$18(this.mapFragment, marker);
            case 2:
                return MapFragment.processIncidences$lambda$48$lambda$45(this.mapFragment, marker);
            case 3:
                return MapFragment.onViewCreated$lambda$8$lambda$8(this.mapFragment, marker);
            case 4:
                return MapFragment.processCameraGroups$lambda$64$lambda$62(this.mapFragment, marker);
            case 5:
                return MapFragment.processVialities$lambda$78$lambda$75(this.mapFragment, marker);
            default:
                return MapFragment.processNodes$lambda$51$lambda$48(this.mapFragment, marker);
        }
    }
}
