/*
 * Turns each received value into an AsyncResult error that carries the same stored throwable, and
 * forwards it downstream in order.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationErrorCollector<T>(private val downstream: FlowCollector<AsyncResult<T?>>, private val throwable: Throwable) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        downstream.emit(AsyncResult.error(throwable, value))
    }
}
