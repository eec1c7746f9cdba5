package com.renvalix.bizkaimove.network.services

import retrofit2.Response
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("RedundantSuspendModifier")
suspend fun FlowCollector<List<RouteAlertResponse>>.routeIncidences(
    response: Response<List<RouteAlertResponse>>
) {
    // A null body becomes an empty list, so exactly one value is always emitted.
    if (response.body() == null) {
        emit(listOf())
    } else {
        emit(response.body()!!)
    }
}
