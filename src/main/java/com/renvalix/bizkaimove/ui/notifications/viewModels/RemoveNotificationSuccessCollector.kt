/*
 * Forwards each received value downstream wrapped in AsyncResult.success, with null values wrapped
 * the same way as any other.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationSuccessCollector<T>(private val downstream: FlowCollector<AsyncResult<T?>>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        downstream.emit(AsyncResult.success(value))
    }
}
