/*
 * Sends a new sensor-based route to the server and reports progress to a collector as AsyncResult
 * values. invoke emits loading twice, then calls createRouteSensor with the stored form fields and
 * waits for its flow to finish, posting each item as a Route. It then hands the collector a
 * success flow, or an error flow if the call throws; either one yields a single result wrapping
 * null.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class PostRouteSensorsFlow(
    private val viewModel: NewRouteViewModel,
    private val token: String,
    private val name: String,
    private val period: String,
    private val hourInit: String,
    private val hourEnd: String,
    private val rawPointList: String,
    private val originBeacon: String,
    private val destinationBeacon: String,
    private val beaconPath: String,
) {
    /**
     * Being an operator, an instance is called like a function with the collector that receives
     * every result.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(AsyncResult.loading(null))

        val sourceFlow = flow {
            emit(null)
        }
        // first() takes the one null emitted above, so the second loading result also carries
        // null.
        val data = sourceFlow.first()

        collector.emit(AsyncResult.loading(data))

        // Only the server call and the building of the result flow are guarded; emitting it is not
        val resultFlow: Flow<Any?> = try {
            viewModel.routesService.createRouteSensor(
                token,
                name,
                period,
                hourInit,
                hourEnd,
                rawPointList,
                originBeacon,
                destinationBeacon,
                beaconPath
            ).collect {
                // Each value from the service is wrapped in a Route before it reaches
                // _routeCreated.
                viewModel._routeCreated.postValue(Route(it))
            }

            AsyncResult.success(Unit)
            RouteSensorsFlowWrapper(flow { emit(null) })
        } catch (e: Throwable) {
            RouteSensorsErrorFlow(flow { emit(null) }, e)
        }

        collector.emitAll(resultFlow)
    }
}
