/*
 * Turns a flow of plain values into a flow of error results by collecting the upstream through an
 * ErrorCollector, so each upstream value arrives paired with the given throwable.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorTransformFlow<T: Any>(
    private val upstream: Flow<T>,
    private val throwable: Throwable): Flow<AsyncResult<T>> {

    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(ErrorCollector(collector, throwable))
    }
}
