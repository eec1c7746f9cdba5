/*
 * Used as a plain function of FetchPlaceResponse; isDestination, fixed when the instance is built,
 * decides which holder gets the place's latLng: the destination holder when true, the origin
 * holder otherwise.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.google.android.libraries.places.api.net.FetchPlaceResponse

class SelectSuggestionCallback(val isDestination: Boolean, val viewModel: NewRouteViewModel) :
    (FetchPlaceResponse) -> Unit {
    override fun invoke(response: FetchPlaceResponse) {
        if (isDestination)
            viewModel._selectedDestination.postValue(response.place.latLng)
        else
            viewModel._selectedOrigin.postValue(response.place.latLng)
    }
}
