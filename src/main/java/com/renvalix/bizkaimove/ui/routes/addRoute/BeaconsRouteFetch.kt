/*
 * Runs a beacon route search as a sequence of load states sent to the given collector: loading,
 * loading with local data, then success or error. Routes from the service go to the view model's
 * live data, not through the flow.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.BeaconRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class BeaconsRouteFetch(
    private val viewModel: NewRouteViewModel,
    private val token: String,
    private val origin: String,
    private val destination: String
) {
    /**
     * Suspends until the service flow completes, so the final state is emitted only after every
     * response has been posted.
     */
    suspend operator fun invoke(collector: FlowCollector<AsyncResult<Void?>>) {
        collector.emit(AsyncResult.loading(null))
        val data = query().first()
        collector.emit(AsyncResult.loading(data))
        val resultFlow = try {
            AsyncResult.success(
                viewModel.routesService.beaconsRoute(token, origin, destination).collect { response ->
                    val paths = response.paths.map { route -> BeaconRoute(route) }
                    // The ascending sort puts the route with the smallest tdvFlujoLibre first.
                    viewModel._beaconsRoutes.postValue(
                        paths.sortedBy { beaconRoute ->
                            beaconRoute.tdvFlujoLibre
                        }
                    )
                }
            )
            query().map { AsyncResult.success(it) }
        } catch (throwable: Throwable) {
            // An exception has occurred. Emit an ERROR result state.
            query().map { AsyncResult.error(throwable, it) }
        }
        // Forwards the single value that query emits, so exactly one success or error state
        // follows.
        collector.emitAll(resultFlow)
    }

    // Local data source: there is no cached value, so it only emits null.
    private fun query(): Flow<Void?> = flow { emit(null) }
}
