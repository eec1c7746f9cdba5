package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator that wraps given value into a successful [AsyncResult] and
 * sends it to a wrapped [FlowCollector].
 */
class SuccessResultCollector<T>(private val collector: FlowCollector<AsyncResult<T>>) : FlowCollector<T> {
    /**
     * One success per incoming value; returns only after the wrapped collector has handled it.
     */
    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.success(value))
    }

}
