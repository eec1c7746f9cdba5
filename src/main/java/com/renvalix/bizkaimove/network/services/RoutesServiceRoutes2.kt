package com.renvalix.bizkaimove.network.services

import retrofit2.Response
import com.renvalix.bizkaimove.network.entities.django.RouteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exactly one value is emitted: the body's list, or an empty list for a null body, so collectors
 * never see a missing list.
 */
suspend fun FlowCollector<List<RouteResponse>>.emitRouteList(response: Response<List<RouteResponse>>) {
    response.body()?.let { emit(it) } ?: emit(emptyList())
}
