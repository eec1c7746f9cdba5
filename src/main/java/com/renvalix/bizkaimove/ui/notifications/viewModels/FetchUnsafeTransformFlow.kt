/*
 * Adapts a flow of plain values into a flow of AsyncResult, emitting one success result per source
 * value, in source order.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchUnsafeTransformFlow<T : Any>(private val source: Flow<T>) : Flow<AsyncResult<T?>> {

    override suspend fun collect(collector: FlowCollector<AsyncResult<T?>>) {
        source.collect(FetchUnsafeTransformCollector(collector))
    }
}
