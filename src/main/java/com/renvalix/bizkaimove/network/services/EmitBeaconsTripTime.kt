/*
 * Relays a Retrofit trip-time response into a flow.
 */
package com.renvalix.bizkaimove.network.services

import retrofit2.Response
import com.renvalix.bizkaimove.network.entities.django.TripTimeResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<TripTimeResponse>.emitTripTime(
    response: Response<TripTimeResponse>
) {
    // Emits at most once per call; a null body adds nothing.
    response.body()?.let { emit(it) }
}
