/*
 * Wraps every upstream value in an error result that carries the same stored throwable and
 * forwards it to the downstream collector.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class BeaconsOriginErrorCollector<T>(
    private val downstream: FlowCollector<AsyncResult<T>>,
    private val throwable: Throwable
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(AsyncResult.error(throwable, value))
    }
}
