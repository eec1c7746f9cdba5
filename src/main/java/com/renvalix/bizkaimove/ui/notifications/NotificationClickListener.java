/*
 * Sends a view click to one of two static NotificationActivity handlers chosen by caseId, passing
 * the stored activity and the clicked view.
 */
package com.renvalix.bizkaimove.ui.notifications;

import android.view.View;

public final class NotificationClickListener implements View.OnClickListener {
    public final int caseId;
    public final NotificationActivity activity;

    public NotificationClickListener(NotificationActivity notificationActivity, int caseId) {
        this.caseId = caseId;
        this.activity = notificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects the onSupportNavigateUp handler, and any other value selects the
        // fetchRecords handler.
        switch (this.caseId) {
            case 0:
                NotificationActivity.onSupportNavigateUp$lambda$8(this.activity, view);
                break;
            default:
                NotificationActivity.fetchRecords$lambda$5$lambda$4$lambda$3(this.activity, view);
                break;
        }
    }
}
