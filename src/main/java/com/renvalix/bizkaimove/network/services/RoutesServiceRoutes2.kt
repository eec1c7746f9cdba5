package com.renvalix.bizkaimove.network.services

import F7.T_2
import com.renvalix.bizkaimove.network.entities.django.RouteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exactly one value is emitted: the list in b, or an empty list when b is null, so collectors
 * never see a missing list.
 */
suspend fun FlowCollector<List<RouteResponse>>.emitRouteList(response: T_2<List<RouteResponse>>) {
    response.b?.let { emit(it) } ?: emit(emptyList())
}
