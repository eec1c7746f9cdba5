/*
 * Maps each received batch of route responses to Route objects, posts them to viewModel._routes,
 * then builds and collects an inner flow that requests route incidences and passes them, with the
 * routes, to RoutesAlertsCollector.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.network.entities.django.RouteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// Query side of the network-bound resource.
private fun localRoutesFlow(): Flow<List<Route?>?> = flow { emit(emptyList()) }

internal class RoutesCollector(private val viewModel: RoutesViewModel, private val token: String): FlowCollector<List<RouteResponse>> {
    override suspend fun emit(value: List<RouteResponse>) {
        value.map { Route(it) }.also {
            viewModel._routes.postValue(it.toMutableList())
            flow<AsyncResult<List<Route?>?>> {
                emit(AsyncResult.loading(null))
                // localRoutesFlow emits a single empty list, so first() returns an empty list at
                // once.
                val list = localRoutesFlow().first()
                emit(AsyncResult.loading(list))
                val resultFlow: Flow<AsyncResult<List<Route?>?>> = try {
                    // Collection suspends until the incidence flow completes; any exception it
                    // throws lands in the catch and yields ErrorFlow.
                    viewModel.routesService.routeIncidences(token).collect(RoutesAlertsCollector(it, viewModel))
                    AsyncResult.success(Unit)
                    SuccessFlow(localRoutesFlow())
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ErrorFlow(localRoutesFlow(), throwable)
                }
                // The bare collect() below discards these values; it exists only to run this
                // block.
                emitAll(resultFlow)
            }.collect()
        }
    }
}
