package com.renvalix.bizkaimove.network.services

import F7.T_2
import com.renvalix.bizkaimove.network.entities.django.NewRouteResponse
import g7.h_2

/**
 * Forwards response.b unchanged; a null b produces no emission.
 */
@Suppress("RedundantSuspendModifier")
suspend fun h_2<NewRouteResponse>.editRoute(
    response: T_2<NewRouteResponse>
) {
    response.b?.let {
        emit(it)
    }
}
