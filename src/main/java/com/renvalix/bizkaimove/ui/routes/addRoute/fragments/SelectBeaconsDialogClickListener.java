/*
 * Forwards a dialog button press to one of three SelectBeaconsFragment handlers picked by type:
 * confirm a route without sensor, finish the activity on cancel, or retry. The dialog and the
 * pressed button's which value are passed along.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments;

import android.content.DialogInterface;

public final class SelectBeaconsDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which fragment handler this listener forwards to
    public final int type;
    public final SelectBeaconsFragment fragment;

    public SelectBeaconsDialogClickListener(SelectBeaconsFragment selectBeaconsFragment, int type) {
        this.type = type;
        this.fragment = selectBeaconsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog's which argument plays no part in choosing the handler; only type does.
        // Values other than 0 and 1 all reach the retry handler.
        switch (this.type) {
            case 0:
                SelectBeaconsFragment.onConfirmNoSensorRoute(this.fragment, dialogInterface, which);
                return;
            case 1:
                SelectBeaconsFragment.finishActivityOnCancel(this.fragment, dialogInterface, which);
                return;
            default:
                SelectBeaconsFragment.onRetryNoSensorRoute(this.fragment, dialogInterface, which);
                return;
        }
    }
}
