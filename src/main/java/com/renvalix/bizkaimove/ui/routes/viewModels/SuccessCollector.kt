/*
 * Forwards each received value to the wrapped collector as a success AsyncResult.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class SuccessCollector<T>(private val collector: FlowCollector<AsyncResult<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.success(value))
    }

}
