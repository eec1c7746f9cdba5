/*
 * Runs the destination-beacon lookup as a stream of result states: two loading states, then the
 * nearby-beacons request, then one success or error state. The fetched beacons reach the UI only
 * through the view model's LiveData, and the emitted results carry an empty list.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.google.android.gms.maps.model.LatLng
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.network.entities.django.BeaconDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<AsyncResult<List<BeaconDto>>>.fetchBeaconsDestination(
    viewModel: NewRouteViewModel,
    token: String,
    point: LatLng
) {
    emit(AsyncResult.loading(null))

    // first() stops after the single emitted empty list, so previous is always empty here.
    val previous = flow<List<BeaconDto>> { emitEmptyBeacons() }.first()
    emit(AsyncResult.loading(previous))

    // On failure the fallback data is emitted together with the error
    val result: Flow<AsyncResult<List<BeaconDto>>> = try {
        AsyncResult.success(
            viewModel.routesService
                .nearBeacons(token, point)
                .collect(DestinationBeaconsCollector(viewModel))
        )
        // This is reached only if the request's flow completed without throwing, and it emits
        // success with an empty list.
        SuccessFlow(flow<List<BeaconDto>> { emitEmptyBeacons() })
    } catch (error: Throwable) {
        ErrorFlow(flow<List<BeaconDto>> { emitEmptyBeacons() }, error)
    }

    emitAll(result)
}
