/*
 * Lifts a flow of plain values into a flow of success results, collecting the upstream through a
 * SuccessCollector only when it is itself collected.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessTransformFlow<T: Any>(private val upstream: Flow<T>): Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(SuccessCollector(collector))
    }
}
