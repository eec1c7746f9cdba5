/*
 * Wraps each value it receives in an error result with the same stored throwable and forwards it
 * downstream, one result per value.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationsErrorCollector<T>(
    private val downstream: FlowCollector<AsyncResult<T>>,
    private val throwable: Throwable,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(AsyncResult.error(throwable, value))
    }
}
