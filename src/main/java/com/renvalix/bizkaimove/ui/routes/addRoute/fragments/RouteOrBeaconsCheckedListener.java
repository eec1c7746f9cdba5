/*
 * Forwards a radio group's checked-id change to the route-checked handler of either
 * SelectBeaconsFragment or SelectRouteFragment, chosen by type.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

public final class RouteOrBeaconsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which fragment handler this listener forwards to
    public final int type;
    public final Fragment fragment;

    /**
     * With type 0 the fragment must be a SelectBeaconsFragment, and with any other value a
     * SelectRouteFragment; otherwise the cast throws ClassCastException when the selection
     * changes.
     */
    public RouteOrBeaconsCheckedListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.type) {
            case 0:
                SelectBeaconsFragment.onRouteChecked((SelectBeaconsFragment) this.fragment, radioGroup, checkedId);
                return;
            default:
                SelectRouteFragment.onRouteChecked((SelectRouteFragment) this.fragment, radioGroup, checkedId);
                return;
        }
    }
}
