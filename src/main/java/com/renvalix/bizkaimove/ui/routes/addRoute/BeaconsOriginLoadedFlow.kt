/*
 * Adapts a flow into a flow of success results by collecting the upstream through
 * BeaconsOriginLoadedCollector each time it is collected.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeaconsOriginLoadedFlow<T>(private val upstream: Flow<T>) :
    Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(BeaconsOriginLoadedCollector(collector))
    }
}
