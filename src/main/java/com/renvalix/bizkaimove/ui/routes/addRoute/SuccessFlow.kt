/*
 * Collecting this collects the upstream flow through a SuccessCollector, so every upstream value
 * becomes one success result downstream, in the same order.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessFlow<T>(
    private val upstream: Flow<T>
) : Flow<AsyncResult<T>> {

    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(SuccessCollector(collector))
    }
}
