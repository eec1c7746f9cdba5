package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import kotlinx.coroutines.flow.flow

/**
 * Flow emitting an empty routes alerts list.
 */
class EmptyRoutesFlow {
    /**
     * A cold flow: each collection emits one fresh empty list, then completes.
     */
    val flow = flow {
        emit(listOf<RouteAlertResponse>())
    }
}
