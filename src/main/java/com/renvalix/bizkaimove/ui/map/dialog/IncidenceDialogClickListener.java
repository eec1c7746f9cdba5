/*
 * Forwards a click to one of three setupClickListeners handlers on IncidenceDialog, chosen by
 * caseId and given the stored dialog and the clicked view.
 */
package com.renvalix.bizkaimove.ui.map.dialog;

import android.view.View;

public final class IncidenceDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final IncidenceDialog dialog;

    public IncidenceDialogClickListener(IncidenceDialog incidenceDialog, int caseId) {
        this.caseId = caseId;
        this.dialog = incidenceDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The handler suffixes do not follow caseId. 0 runs lambda$0, 1 runs lambda$2, and every
        // other value runs lambda$3.
        switch (this.caseId) {
            case 0:
                IncidenceDialog.setupClickListeners$lambda$1$lambda$0(this.dialog, view);
                break;
            case 1:
                IncidenceDialog.setupClickListeners$lambda$1$lambda$2(this.dialog, view);
                break;
            default:
                IncidenceDialog.setupClickListeners$lambda$1$lambda$3(this.dialog, view);
                break;
        }
    }
}
