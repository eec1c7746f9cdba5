/*
 * Converts each route response from the creation flow into a domain Route and posts it through the
 * view model's _routeCreated, so it can be called off the main thread.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.network.entities.django.RouteResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RouteCreatedCollector(private val viewModel: NewRouteViewModel): FlowCollector<RouteResponse> {
    override suspend fun emit(value: RouteResponse) {
        viewModel._routeCreated.postValue(Route(value))
    }

}
