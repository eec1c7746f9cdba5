/*
 * Forwards a click to one of three onCreateView handlers on CameraDialog selected by caseId,
 * passing the stored dialog and the clicked view.
 */
package com.renvalix.bizkaimove.ui.map.dialog;

import android.view.View;

public final class CameraDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final CameraDialog dialog;

    public CameraDialogClickListener(CameraDialog cameraDialog, int caseId) {
        this.caseId = caseId;
        this.dialog = cameraDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 and 1 pick the handlers ending lambda$0 and lambda$1. Any other value, negative ones
        // included, picks lambda$2.
        switch (this.caseId) {
            case 0:
                CameraDialog.onCreateView$lambda$3$lambda$0(this.dialog, view);
                break;
            case 1:
                CameraDialog.onCreateView$lambda$3$lambda$1(this.dialog, view);
                break;
            default:
                CameraDialog.onCreateView$lambda$3$lambda$2(this.dialog, view);
                break;
        }
    }
}
