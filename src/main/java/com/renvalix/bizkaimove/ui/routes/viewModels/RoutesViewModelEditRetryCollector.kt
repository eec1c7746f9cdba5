/*
 * Forwards each upstream value to the downstream collector, wrapped as a success result and with
 * no extra state.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RoutesViewModelEditRetryCollector<T>(
    private val collector: FlowCollector<AsyncResult<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.success(value))
    }
}
