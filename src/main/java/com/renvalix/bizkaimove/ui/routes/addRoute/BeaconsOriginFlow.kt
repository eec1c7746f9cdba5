/*
 * Runs one origin-beacon lookup for a map point and reports its progress to the caller's
 * collector. It emits two loading states, then a success or an error result. The fetched beacons
 * reach the view model's origin list only through BeaconsOriginCollector, never through these
 * results.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.google.android.gms.maps.model.LatLng
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Beacon
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class BeaconsOriginFlow(
    private val viewModel: NewRouteViewModel,
    private val token: String,
    private val point: LatLng
) {

    // Emits loading states, refreshes the origin beacons near the point, then re-emits the local list as success or error.
    suspend operator fun invoke(collector: FlowCollector<AsyncResult<List<Beacon>>>) {
        collector.emit(AsyncResult.loading(null))
        val emptyBeaconsList: List<Beacon> = BeaconsOriginEmptyFlow().asFlow().first()
        collector.emit(AsyncResult.loading(emptyBeaconsList))
        // The success value wraps the Unit that collect returns, so only whether the request threw
        // matters; any exception becomes a failed Result.
        viewModel.runCatching {
            AsyncResult.success(
                routesService.nearBeacons(token, point)
                    .collect(BeaconsOriginCollector(viewModel))
            )
        }
            .let {
                // Both branches re-emit the empty list; the failed Result guarantees a non-null
                // exception.
                if (it.isSuccess) {
                    BeaconsOriginSuccessFlow(BeaconsOriginEmptyFlow().asFlow())
                } else {
                    BeaconsOriginErrorFlow(BeaconsOriginEmptyFlow().asFlow(), it.exceptionOrNull()!!)
                }
            }
            .collect(collector)
    }
}
