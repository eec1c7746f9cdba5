/*
 * Forwards a Play services task success result, with the stored Kotlin Function1, to one of four
 * handlers chosen by caseId. Two are fetchPredictions handlers on NewRouteViewModel and two are
 * downloadAllLayers handlers on EmergencyFragment.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute;

import com.renvalix.bizkaimove.ui.side.emergency.EmergencyFragment;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NewRouteCallback implements OnSuccessListener {
    public final int caseId;
    public final Function1 function;

    public NewRouteCallback(int caseId, Function1 function1) {
        this.caseId = caseId;
        this.function = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Values 0 to 2 select one handler each. 3, and any other value including negatives,
        // selects downloadAllLayers$lambda$33$lambda$31.
        switch (this.caseId) {
            case 0:
                NewRouteViewModel.fetchPredictions$lambda$5(this.function, obj);
                break;
            case 1:
                NewRouteViewModel.fetchPredictions$lambda$5$lambda$0(this.function, obj);
                break;
            case 2:
                EmergencyFragment.downloadAllLayers$lambda$33$lambda$32(this.function, obj);
                break;
            default:
                EmergencyFragment.downloadAllLayers$lambda$33$lambda$31(this.function, obj);
                break;
        }
    }
}
