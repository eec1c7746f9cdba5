/*
 * Relays a Retrofit route response into a flow.
 */
package com.renvalix.bizkaimove.network.services

import retrofit2.Response
import com.renvalix.bizkaimove.network.entities.django.RouteResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<RouteResponse>.emitCreateRoute(
    response: Response<RouteResponse>
) {
    // Without a body nothing reaches the collector, and no error is raised.
    response.body()?.let { emit(it) }
}
