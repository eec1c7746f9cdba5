/*
 * Wraps an upstream flow and, when collected, feeds it to UnsafeTransformCollector around the
 * downstream collector.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnsafeTransformFlow<T, R>(private val upstream: Flow<T?>) : Flow<R?> {

    override suspend fun collect( collector: FlowCollector<R?>) {
            upstream.collect(UnsafeTransformCollector(collector))
    }
}
