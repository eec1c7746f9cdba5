/*
 * Forwards a map marker click, with the view binding captured at construction, to the
 * origin-marker or destination-marker handler of a SelectBeaconsFragment, and returns that
 * handler's boolean.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments;

import com.renvalix.bizkaimove.databinding.SelectBeaconFragmentBinding;

import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.model.Marker;

public final class SelectBeaconsMarkerClickListener implements OnMarkerClickListener {
    // Selects which fragment handler this listener forwards to
    public final int type;
    public final SelectBeaconFragmentBinding binding;
    public final SelectBeaconsFragment fragment;

    public SelectBeaconsMarkerClickListener(SelectBeaconsFragment selectBeaconsFragment, SelectBeaconFragmentBinding selectBeaconFragmentBinding, int type) {
        this.type = type;
        this.fragment = selectBeaconsFragment;
        this.binding = selectBeaconFragmentBinding;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        switch (this.type) {
            case 0:
                return SelectBeaconsFragment.onOriginMarkerClick(this.fragment, this.binding, marker);
            default:
                return SelectBeaconsFragment.onDestinationMarkerClick(this.fragment, this.binding, marker);
        }
    }
}
