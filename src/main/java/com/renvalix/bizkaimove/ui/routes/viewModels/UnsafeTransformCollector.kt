/*
 * Each value, null included, is wrapped in AsyncResult.success and handed on in the same call.
 * Downstream therefore receives exactly one result per upstream value, in order.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each value as a success result for UnsafeTransformFlow's collector, unchecked.
 */
class UnsafeTransformCollector<T, R>(private val collector: FlowCollector<R?>) : FlowCollector<T?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T?) = collector.emit(AsyncResult.success(value) as R?)
}
