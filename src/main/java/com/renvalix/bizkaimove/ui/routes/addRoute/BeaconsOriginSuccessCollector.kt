/*
 * Forwards each upstream value downstream, unchanged but wrapped as a success result, for
 * BeaconsOriginSuccessFlow.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class BeaconsOriginSuccessCollector<T>(private val downstream: FlowCollector<AsyncResult<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(AsyncResult.success(value))
    }
}
