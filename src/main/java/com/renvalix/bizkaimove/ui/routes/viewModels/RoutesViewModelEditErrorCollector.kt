/*
 * Wraps each upstream value as an error result that carries the same stored throwable, and
 * forwards it to the downstream collector.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RoutesViewModelEditErrorCollector<T>(
    private val collector: FlowCollector<AsyncResult<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.error(throwable, value))
    }
}
