package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationSuccessCollector<T>(
    private val downstream: FlowCollector<AsyncResult<T>>,
) : FlowCollector<T> {
    /**
     * Each upstream value becomes exactly one success emission downstream, in the same order.
     */
    override suspend fun emit(value: T) {
        downstream.emit(AsyncResult.success(value))
    }
}
