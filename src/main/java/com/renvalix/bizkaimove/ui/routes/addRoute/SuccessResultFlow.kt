/*
 * Wraps a source flow so that every value it emits reaches the collector as a success result, with
 * count and order unchanged.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessResultFlow<T>(private val flow: Flow<T>): Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        flow.collect(SuccessResultCollector(collector))
    }
}
