/*
 * Routes a click to one of seven setupChipCallbacks handlers on MapFragment, chosen by caseId.
 * Each handler is given the stored fragment and the clicked view.
 */
package com.renvalix.bizkaimove.ui.map;

import android.view.View;

public final class MapFragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final MapFragment mapFragment;

    public MapFragmentClickListener(MapFragment mapFragment, int caseId) {
        this.caseId = caseId;
        this.mapFragment = mapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0 through 5 map in order to the handlers ending lambda$16 through lambda$21. For
        // example, caseId 3 runs lambda$19, since 16 + 3 = 19. Any other value, 6 and above or
        // negative, runs the lambda$22 handler.
        switch (this.caseId) {
            case 0:
                MapFragment.setupChipCallbacks$lambda$29$lambda$16(this.mapFragment, view);
                break;
            case 1:
                MapFragment.setupChipCallbacks$lambda$29$lambda$17(this.mapFragment, view);
                break;
            case 2:
                MapFragment.setupChipCallbacks$lambda$29$lambda$18(this.mapFragment, view);
                break;
            case 3:
                MapFragment.setupChipCallbacks$lambda$29$lambda$19(this.mapFragment, view);
                break;
            case 4:
                MapFragment.setupChipCallbacks$lambda$29$lambda$20(this.mapFragment, view);
                break;
            case 5:
                MapFragment.setupChipCallbacks$lambda$29$lambda$21(this.mapFragment, view);
                break;
            default:
                MapFragment.setupChipCallbacks$lambda$29$lambda$22(this.mapFragment, view);
                break;
        }
    }
}
