/*
 * Sends a view click to one of three static MainActivity handlers chosen by caseId, each receiving
 * the stored activity and the clicked view.
 */
package com.renvalix.bizkaimove.ui;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 and 1 are matched exactly. Any other value, such as 2 or -1, runs the openEmergency
        // handler.
        switch (this.caseId) {
            case 0:
                MainActivity.onCreate$lambda$2(this.activity, view);
                break;
            case 1:
                MainActivity.openTerms$lambda$8$lambda$7(this.activity, view);
                break;
            default:
                MainActivity.openEmergency$lambda$10$lambda$9(this.activity, view);
                break;
        }
    }
}
