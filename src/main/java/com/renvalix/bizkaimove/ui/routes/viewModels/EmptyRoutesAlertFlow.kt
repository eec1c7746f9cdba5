/*
 * Provides a cold flow that emits one empty list of route alerts and then completes.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import kotlinx.coroutines.flow.flow

class EmptyRoutesAlertFlow {
    val flow = flow {
        emit(listOf<RouteAlertResponse>())
    }
}
