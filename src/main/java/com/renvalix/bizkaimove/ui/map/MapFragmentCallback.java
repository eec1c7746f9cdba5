/*
 * Defers one of two MapFragment handlers, for alerts or for camera groups, until the GoogleMap is
 * ready. It then hands that handler the captured values followed by the map. The fields hold the
 * same list and collection references the caller passed in. Anything added to or removed from them
 * through other references before the map becomes ready is therefore what the handler sees.
 */
package com.renvalix.bizkaimove.ui.map;

import androidx.fragment.app.FragmentActivity;

import com.google.maps.android.collections.MarkerManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.List;

/**
 * Carries a list, fragment, activity and seven marker collections until the map calls onMapReady. All ten
 * values are forwarded in constructor order.
 */
public final class MapFragmentCallback implements OnMapReadyCallback {
    public final int caseId;
    public final List list;
    public final MapFragment mapFragment;
    public final MarkerManager.Collection collection;
    public final FragmentActivity fragmentActivity;
    public final MarkerManager.Collection collection2;
    public final MarkerManager.Collection collection3;
    public final MarkerManager.Collection collection4;
    public final MarkerManager.Collection collection5;
    public final MarkerManager.Collection collection6;
    public final MarkerManager.Collection collection7;

    /**
     * caseId is the last constructor argument but is never forwarded; it only chooses which
     * handler runs.
     */
    public MapFragmentCallback(List list, MapFragment mapFragment, MarkerManager.Collection collection, FragmentActivity fragmentActivity, MarkerManager.Collection collection2, MarkerManager.Collection collection3, MarkerManager.Collection collection4, MarkerManager.Collection collection5, MarkerManager.Collection collection6, MarkerManager.Collection collection7, int caseId) {
        this.caseId = caseId;
        this.list = list;
        this.mapFragment = mapFragment;
        this.collection = collection;
        this.fragmentActivity = fragmentActivity;
        this.collection2 = collection2;
        this.collection3 = collection3;
        this.collection4 = collection4;
        this.collection5 = collection5;
        this.collection6 = collection6;
        this.collection7 = collection7;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap map) {
        // Only 0 selects the processAlerts handler, and every other value selects the
        // processCameraGroups handler. Both branches return as soon as the handler finishes, so
        // nothing else runs after the map is handed over.
        switch (this.caseId) {
            case 0:
                MapFragment.processAlerts$lambda$13(this.list, this.mapFragment, this.collection, this.fragmentActivity, this.collection2, this.collection3, this.collection4, this.collection5, this.collection6, this.collection7, map);
                return;
            default:
                MapFragment.processCameraGroups$lambda$61(this.list, this.mapFragment, this.collection, this.fragmentActivity, this.collection2, this.collection3, this.collection4, this.collection5, this.collection6, this.collection7, map);
                return;
        }
    }
}
