package com.renvalix.bizkaimove.ui.routes.addRoute;

import androidx.fragment.app.J_2;

import com.renvalix.bizkaimove.ui.side.roadInfo.mapDetails.MapDetailsFragment;

import d4.k_2;
import d4.m_2;

public final class MapPickCallback2 implements m_2 {
    public final int caseId;
    public final J_2 fragment;

    public MapPickCallback2(J_2 fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // d4.m_2
    public final void a(k_2 map) {
        // The fragment is cast per case. caseId 0 needs a MapPickDialog and any other value a
        // MapDetailsFragment, or ClassCastException is thrown.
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
