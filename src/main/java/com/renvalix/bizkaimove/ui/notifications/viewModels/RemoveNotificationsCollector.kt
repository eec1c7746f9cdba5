/*
 * Wraps each plain value in a success result before passing it to the wrapped collector of
 * results.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveNotificationsCollector<T>(
    private val collector: FlowCollector<AsyncResult<T>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(AsyncResult.success(value))
    }
}
