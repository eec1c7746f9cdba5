/*
 * Collects its upstream through a FallbackSuccessCollector, turning each value into a success
 * result; nothing is emitted until something collects this flow.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FallbackSuccessFlow<T>(
    private val upstream: Flow<T>
) : Flow<AsyncResult<T>> {

    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(FallbackSuccessCollector(collector))
    }
}
