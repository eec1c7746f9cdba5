/*
 * Forwards a time chosen in a TimePickerDialog, with its hour and minute, to either the start-time
 * or the end-time handler of the stored AddRouteInfoFragment.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class AddRouteTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // Selects which fragment handler this listener forwards to
    public final int type;
    public final AddRouteInfoFragment fragment;

    public AddRouteTimeSetListener(AddRouteInfoFragment addRouteInfoFragment, int type) {
        this.type = type;
        this.fragment = addRouteInfoFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Only 0 selects the start-time handler; 1 or any other value, negatives included, falls
        // through to the end-time handler.
        switch (this.type) {
            case 0:
                AddRouteInfoFragment.onFromTimeSet(this.fragment, timePicker, hourOfDay, minute);
                return;
            default:
                AddRouteInfoFragment.onToTimeSet(this.fragment, timePicker, hourOfDay, minute);
                return;
        }
    }
}
