/*
 * Ignores each response's content and posts true to the view model's _routeEdited once for every
 * emitted response.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.network.entities.django.NewRouteResponse
import kotlinx.coroutines.flow.FlowCollector

class RouteEditedCollector(
    private val viewModel: 
RoutesViewModel) :FlowCollector<NewRouteResponse>  { override suspend fun emit(response: NewRouteResponse){viewModel._routeEdited.postValue(true)

}

}
