/*
 * Adapts a flow so that collecting it runs the upstream and delivers each value downstream as an
 * error result paired with the given throwable.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoutesViewModelEditErrorTransform<T>(
    private val upstream: Flow<T>,
    private val throwable: Throwable
) : Flow<AsyncResult<T>> {

    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) =
        upstream.collect(RoutesViewModelEditErrorCollector(collector, throwable))
}
