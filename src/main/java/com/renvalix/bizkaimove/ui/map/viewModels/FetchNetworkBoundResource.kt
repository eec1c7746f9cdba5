/*
 * Emits a loading result with no data, then a loading result with an empty polyline, then collects
 * the service's polyline for the zoom into a RoadPolylineCollector; it ends with success, or with
 * error if that collection throws, and both carry an empty polyline.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadPolyline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<AsyncResult<MapRoadPolyline>>.fetchNetworkBoundResource(viewModel: MapViewModel, zoom: Int) {
    emit(AsyncResult.loading(null))
    val polyline = emptyPolylineFlow().first()
    emit(AsyncResult.loading(polyline))
    val resultFlow: Flow<AsyncResult<MapRoadPolyline>> = try {
        viewModel.roadPolylineService
            .roadPolyline(zoom)
            .collect(RoadPolylineCollector(viewModel))
        // The fetch result is built but not kept
        AsyncResult.success(Unit)
        SuccessTransformFlow(emptyPolylineFlow())
    } catch (ex: Throwable) {
        ErrorTransformFlow(emptyPolylineFlow(), ex)
    }
    // Emitting happens outside the try, so a failure raised by the downstream collector is not
    // turned into an error result.
    emitAll(resultFlow)
}
