/*
 * Wraps each value it receives in a success result and emits it to the wrapped collector,
 * suspending until that emit returns.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RoutesViewModelEditSuccessCollector<T>(
    private val collector: FlowCollector<AsyncResult<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.success(value))
    }
}
