/*
 * Reports a routes fetch as AsyncResult values: two loading emissions, then the routes service is
 * collected through RoutesCollector, and finally an empty alert list is emitted as success, or as
 * error if that collection threw.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

class RoutesFetchBoundResource(private val viewModel: RoutesViewModel, private val token: String, private val fetchToken: String) {
    suspend operator fun invoke(collector: FlowCollector<AsyncResult<List<RouteAlertResponse>>>) {
        collector.emit(AsyncResult.loading(null))
        val emptyRoutesAlerts = EmptyRoutesFlow().flow.first()
        collector.emit(AsyncResult.loading(emptyRoutesAlerts))
        val flow = try {
            // Any exception thrown here, including one from RoutesCollector, sends the final
            // emission down the error path.
            viewModel.routesService.routes(fetchToken).collect(RoutesCollector(viewModel, token))
            AsyncResult.success(Unit)
            SuccessFlow(EmptyRoutesFlow().flow)
        } catch (throwable: Throwable) {
            ErrorFlow(EmptyRoutesFlow().flow, throwable)
        }
        collector.emitAll(flow)
    }
}
