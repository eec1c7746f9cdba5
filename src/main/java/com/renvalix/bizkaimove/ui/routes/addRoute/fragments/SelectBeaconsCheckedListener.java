/*
 * Forwards a radio group's checked-id change to the origin-beacon or destination-beacon handler of
 * a SelectBeaconsFragment. The view binding captured at construction is passed along with the
 * group and the checked id.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments;

import android.widget.RadioGroup;

import com.renvalix.bizkaimove.databinding.SelectBeaconFragmentBinding;

public final class SelectBeaconsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which fragment handler this listener forwards to
    public final int type;
    /**
     * The same binding instance given to the constructor is passed on every event, so handlers
     * work on the binding that existed when this listener was built.
     */
    public final SelectBeaconFragmentBinding binding;
    public final SelectBeaconsFragment fragment;

    public SelectBeaconsCheckedListener(SelectBeaconsFragment selectBeaconsFragment, SelectBeaconFragmentBinding selectBeaconFragmentBinding, int type) {
        this.type = type;
        this.fragment = selectBeaconsFragment;
        this.binding = selectBeaconFragmentBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only 0 reaches the origin handler; every other value reaches the destination handler.
        switch (this.type) {
            case 0:
                SelectBeaconsFragment.onOriginBeaconChecked(this.fragment, this.binding, radioGroup, checkedId);
                return;
            default:
                SelectBeaconsFragment.onDestinationBeaconChecked(this.fragment, this.binding, radioGroup, checkedId);
                return;
        }
    }
}
