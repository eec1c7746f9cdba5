/*
 * Routes a view click to one of six handler methods chosen by an integer fixed at construction.
 * The stored fragment and the clicked view are passed along. Values 0 to 4 pick a handler on
 * AddRouteInfoFragment, and every other value picks the no-sensor route handler on
 * SelectBeaconsFragment.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class AddRouteClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener forwards to
    public final int type;
    public final Fragment fragment;

    /**
     * The fragment's runtime type must suit type. Values 0 to 4 need an AddRouteInfoFragment and
     * any other value a SelectBeaconsFragment; otherwise the cast in onClick throws
     * ClassCastException on the first click.
     */
    public AddRouteClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddRouteInfoFragment.openFromTimePicker((AddRouteInfoFragment) this.fragment, view);
                return;
            case 1:
                AddRouteInfoFragment.openToTimePicker((AddRouteInfoFragment) this.fragment, view);
                return;
            case 2:
                AddRouteInfoFragment.showOriginMapPicker((AddRouteInfoFragment) this.fragment, view);
                return;
            case 3:
                AddRouteInfoFragment.showDestinationMapPicker((AddRouteInfoFragment) this.fragment, view);
                return;
            case 4:
                AddRouteInfoFragment.showBottomSheet((AddRouteInfoFragment) this.fragment, view);
                return;
            default:
                SelectBeaconsFragment.onRouteWithoutSensorClick((SelectBeaconsFragment) this.fragment, view);
                return;
        }
    }
}
