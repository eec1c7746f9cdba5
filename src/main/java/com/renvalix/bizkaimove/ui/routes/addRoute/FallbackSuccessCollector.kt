/*
 * Forwards every upstream value to the downstream collector wrapped as a success result, like
 * SuccessCollector but with public visibility.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.FlowCollector

class FallbackSuccessCollector<T>(
    private val collector: FlowCollector<AsyncResult<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.success(value))
    }
}
