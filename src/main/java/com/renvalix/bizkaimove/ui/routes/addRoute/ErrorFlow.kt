/*
 * When collected, this collects the upstream flow through an ErrorCollector, so each upstream
 * value arrives downstream as an error result tied to the same throwable.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlow<T>(
    private val upstream: Flow<T>,
    private val throwable: Throwable
) : Flow<AsyncResult<T>> {

    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(ErrorCollector(collector, throwable))
    }
}
