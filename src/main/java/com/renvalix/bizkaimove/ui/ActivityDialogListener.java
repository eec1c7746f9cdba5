/*
 * Routes a dialog button press to one of two static handlers chosen by caseId. The stored
 * activity, the dialog and the pressed button index pass through unchanged.
 */
package com.renvalix.bizkaimove.ui;

import android.content.DialogInterface;

import com.renvalix.bizkaimove.base.BaseActivity;
import com.renvalix.bizkaimove.ui.splash.SplashViewModel;

public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final BaseActivity activity;

    public ActivityDialogListener(int caseId, BaseActivity baseActivity) {
        this.caseId = caseId;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 selects the MainActivity back-press handler. Every other value, negative ones
        // included, falls to the SplashViewModel handler.
        switch (this.caseId) {
            case 0:
                // With caseId 0 the stored activity must be a MainActivity, or the cast throws
                // ClassCastException when the button is pressed.
                MainActivity$onBackPressedCallback$1.handleOnBackPressed$lambda$1$lambda$0((MainActivity) this.activity, dialogInterface, which);
                break;
            default:
                SplashViewModel.onCreate$lambda$2(this.activity, dialogInterface, which);
                break;
        }
    }
}
