/*
 * Turns each value of the wrapped flow into an error result that carries the same fixed throwable.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchFailureFlow<T>(private val flow: Flow<T>, private val throwable: Throwable) : Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        flow.collect {
            // An empty upstream emits nothing, so no error reaches the collector.
            collector.emit(AsyncResult.error(throwable, it))
        }
    }
}
