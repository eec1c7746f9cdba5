/*
 * Turns a plain flow into a flow of success results; each collection starts a fresh upstream
 * collection, so a cold upstream runs again.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoutesViewModelEditTransform<T>(
    private val upstream: Flow<T>
) : Flow<AsyncResult<T>> {

    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) =
        upstream.collect(RoutesViewModelEditSuccessCollector(collector))
}
