/*
 * Re-emits every value of the source flow as an AsyncResult error paired with the constructor's
 * throwable; the source is collected only when this flow is.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationErrorFlow<T>(private val source: Flow<T?>, private val throwable: Throwable) : Flow<AsyncResult<T?>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T?>>) {
        source.collect(RemoveNotificationErrorCollector(collector, throwable))
    }
}
