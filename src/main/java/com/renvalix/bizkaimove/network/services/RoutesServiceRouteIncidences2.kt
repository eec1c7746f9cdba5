package com.renvalix.bizkaimove.network.services

import F7.T_2
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import g7.h_2

@Suppress("RedundantSuspendModifier")
suspend fun h_2<List<RouteAlertResponse>>.routeIncidences(
    response: T_2<List<RouteAlertResponse>>
) {
    // A null b becomes an empty list, so exactly one value is always emitted.
    if (response.b == null) {
        emit(listOf())
    } else {
        emit(response.b!!)
    }
}
