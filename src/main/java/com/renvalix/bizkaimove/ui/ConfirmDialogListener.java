/*
 * Forwards a dialog button press, with the dialog and button index, to one of two static handlers
 * picked by caseId. It holds no activity, so neither handler receives one.
 */
package com.renvalix.bizkaimove.ui;

import android.content.DialogInterface;

import com.renvalix.bizkaimove.ui.routes.addRoute.fragments.SelectBeaconsFragment;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int caseId;

    public ConfirmDialogListener(int caseId) {
        this.caseId = caseId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any caseId other than 0, such as 1 or -1, reaches the SelectBeaconsFragment handler.
        switch (this.caseId) {
            case 0:
                MainActivity$onBackPressedCallback$1.handleOnBackPressed$lambda$0(dialogInterface, which);
                break;
            default:
                SelectBeaconsFragment.openBluetoothSettings$lambda$13(dialogInterface, which);
                break;
        }
    }
}
