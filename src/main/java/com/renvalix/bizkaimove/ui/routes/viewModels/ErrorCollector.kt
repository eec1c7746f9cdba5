/*
 * Adapts a plain collector to an AsyncResult collector by forwarding each value it receives as an
 * error result that carries the fixed throwable.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector<T>(private val collector: FlowCollector<AsyncResult<T>>, private val throwable: Throwable) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.error(throwable, value))
    }

}
