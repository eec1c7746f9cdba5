/*
 * Attaches alerts to routes: for each route it keeps the alerts whose route list holds that
 * route's id and stores them on the route as incidences. It then posts a copy of the route list to
 * the view model's routes LiveData.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.domain.entities.django.RouteIncidence
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import kotlinx.coroutines.flow.FlowCollector

class RoutesAlertsCollector(private val routesMapped: List<Route>, private val viewModel: RoutesViewModel) : FlowCollector<List<RouteAlertResponse>> {
    override suspend fun emit(value: List<RouteAlertResponse>) {
        for (routeMapped in routesMapped) {
            // A route that no alert matches gets an empty incidence list, which replaces any
            // incidences it had before.
            val alerts = value.filter { alertResponse ->
                alertResponse.routes.contains(routeMapped.id)
            }.map {
                RouteIncidence(it)
            }
            routeMapped.incidences = alerts
        }
        viewModel._routes.postValue(routesMapped.toMutableList())
    }
}
