/*
 * Forwards only the status of each AsyncResult it receives to the view model's routes status
 * LiveData through postValue, and drops the data.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import kotlinx.coroutines.flow.FlowCollector

class RoutesStatusCollector(private val viewModel: RoutesViewModel)  : FlowCollector<AsyncResult<List<RouteAlertResponse>>> {
    override suspend fun emit(value: AsyncResult<List<RouteAlertResponse>>) {
        viewModel._routesStatus.postValue(value.status)
    }
}
