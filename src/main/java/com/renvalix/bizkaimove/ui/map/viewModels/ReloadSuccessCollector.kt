/*
 * Forwards each received value downstream wrapped as AsyncResult.success, behaving the same as
 * SuccessCollector.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

internal class ReloadSuccessCollector<T: Any>(private val downstream: FlowCollector<AsyncResult<T>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(AsyncResult.success(value))
    }
}
