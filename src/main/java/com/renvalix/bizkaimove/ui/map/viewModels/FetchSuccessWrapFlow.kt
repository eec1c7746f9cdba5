/*
 * Emits a success result for each upstream value, the same mapping as FetchSuccessFlow; nothing
 * runs until collected.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchSuccessWrapFlow<T>(private val flow: Flow<T>) : Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        // Order and count follow upstream one-to-one.
        flow.collect {
            collector.emit(AsyncResult.success(it))
        }
    }
}
