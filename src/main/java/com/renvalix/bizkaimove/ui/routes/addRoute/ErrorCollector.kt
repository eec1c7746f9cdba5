/*
 * Wraps every upstream value in an error result that carries one fixed throwable, then forwards it
 * to the downstream collector of results.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector<T>(
    private val collector: FlowCollector<AsyncResult<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.error(throwable, value))
    }
}
