/*
 * Receives a Places autocomplete response and posts its predictions to either the destination or
 * the origin suggestion list of the view model, depending on the flag fixed at construction.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

internal class PredictionsResponseHandler(
    private val isDestination: Boolean,
    private val viewModel: NewRouteViewModel
) : (FindAutocompletePredictionsResponse) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        if (isDestination) {
            viewModel._destinationSuggestion.postValue(response.autocompletePredictions)
        } else {
            viewModel._originSuggestions.postValue(response.autocompletePredictions
            )
        }
    }
}
