/*
 * Makes a flow whose collection subscribes to the upstream and relays every value as a success
 * result through the retry collector.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoutesViewModelEditRetryTransform<T>(
    private val upstream: Flow<T>
) : Flow<AsyncResult<T>> {

    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) =
        upstream.collect(RoutesViewModelEditRetryCollector(collector))
}
