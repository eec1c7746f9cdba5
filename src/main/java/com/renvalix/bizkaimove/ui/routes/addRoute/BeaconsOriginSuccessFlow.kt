/*
 * Adapts a flow into a flow of success results; BeaconsOriginFlow uses it to report a completed
 * beacon request with the empty list.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeaconsOriginSuccessFlow<T>(private val upstream: Flow<T>) :
    Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(BeaconsOriginSuccessCollector(collector))
    }
}
