/*
 * Forwards each value to the wrapped collector as a success result; UnitSuccessFlow collects its
 * source through this.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class UnitSuccessCollector<T>(private val collector: FlowCollector<AsyncResult<T>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.success(value))
    }
}
