/*
 * Adapts a plain collector so that each value it receives is forwarded downstream as an error
 * result, always carrying the same stored throwable.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class ErrorResultCollector<T>(private val collector: FlowCollector<AsyncResult<T>>,private val throwable: Throwable): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.error(throwable, value))
    }
}
