/*
 * Wraps each value received from an upstream flow in AsyncResult.success and passes it to the
 * downstream collector.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class FetchUnsafeTransformCollector<T>(private val downstream: FlowCollector<AsyncResult<T?>>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        downstream.emit(AsyncResult.success(value))
    }
}
