/*
 * Wraps each value of the given flow in a success result, lazily, only when collected.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchSuccessFlow<T>(private val flow: Flow<T>) : Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        flow.collect {
            // Upstream exceptions propagate to the collector unwrapped.
            collector.emit(AsyncResult.success(it))
        }
    }
}
