/*
 * Wraps each value it receives as AsyncResult.error, carrying the same fixed throwable, and
 * forwards it to the downstream collector.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorCollector<T: Any>(
    private val downstream: FlowCollector<AsyncResult<T>>,
    private val throwable: Throwable): FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(AsyncResult.error(throwable, value))
    }
}
