/*
 * Turns any upstream flow into a flow of error results: each collection runs the upstream through
 * an error collector bound to one fixed throwable.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeaconsOriginErrorFlow<T>(
    private val upstream: Flow<T>,
    private val throwable: Throwable
) : Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(BeaconsOriginErrorCollector(collector, throwable))
    }
}
