package com.renvalix.bizkaimove.network.services

import retrofit2.Response
import com.renvalix.bizkaimove.network.entities.django.NewRouteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards response.body() unchanged; a null body produces no emission.
 */
@Suppress("RedundantSuspendModifier")
suspend fun FlowCollector<NewRouteResponse>.editRoute(
    response: Response<NewRouteResponse>
) {
    response.body()?.let {
        emit(it)
    }
}
