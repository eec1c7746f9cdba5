/*
 * Wraps an upstream flow so that collecting it emits each upstream value as a success AsyncResult,
 * using SuccessCollector.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow<T>(private val upstream: Flow<T>) : Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(SuccessCollector(collector))
    }
}
