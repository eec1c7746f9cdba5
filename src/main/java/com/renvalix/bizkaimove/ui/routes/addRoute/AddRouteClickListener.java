/*
 * Routes a click to one of two setupNavigationCallbacks handlers on AddRouteActivity by caseId,
 * passing the stored activity and the clicked view.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute;

import android.view.View;

public final class AddRouteClickListener implements View.OnClickListener {
    public final int caseId;
    public final AddRouteActivity activity;

    public AddRouteClickListener(AddRouteActivity addRouteActivity, int caseId) {
        this.caseId = caseId;
        this.activity = addRouteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value besides 0, such as 1 or -1, runs setupNavigationCallbacks$lambda$5.
        switch (this.caseId) {
            case 0:
                AddRouteActivity.setupNavigationCallbacks$lambda$3(this.activity, view);
                break;
            default:
                AddRouteActivity.setupNavigationCallbacks$lambda$5(this.activity, view);
                break;
        }
    }
}
