/*
 * Adapts a downstream collector of results to plain values, wrapping each value as
 * AsyncResult.success before emitting it.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessCollector<T: Any>(private val downstream: FlowCollector<AsyncResult<T>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(AsyncResult.success(value))
    }
}
