/*
 * When the map is ready, passes the GoogleMap and the stored fragment to an onCreateView handler
 * chosen by caseId. The handler is either MapPickDialog's or MapDetailsFragment's.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute;

import androidx.fragment.app.Fragment;

import com.renvalix.bizkaimove.ui.side.roadInfo.mapDetails.MapDetailsFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapPickCallback2 implements OnMapReadyCallback {
    public final int caseId;
    /**
     * Typed as Fragment so one constructor accepts either target. caseId 0 needs a MapPickDialog
     * and any other value a MapDetailsFragment, or the cast in onMapReady throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public MapPickCallback2(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap map) {
        switch (this.caseId) {
            case 0:
                MapPickDialog.onCreateView$lambda$5((MapPickDialog) this.fragment, map);
                break;
            default:
                MapDetailsFragment.onCreateView$lambda$21((MapDetailsFragment) this.fragment, map);
                break;
        }
    }
}
