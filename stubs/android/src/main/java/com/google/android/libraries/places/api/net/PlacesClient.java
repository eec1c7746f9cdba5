// Stand-in for the Google Places SDK interface of the same name (the SDK is not served).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Only two calls are declared here; the Places SDK's PlacesClient also has fetchPhoto and
 * findCurrentPlace.
 */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
