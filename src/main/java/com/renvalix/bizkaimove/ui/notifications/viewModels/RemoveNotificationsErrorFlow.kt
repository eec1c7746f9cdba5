/*
 * Maps every upstream value to an error result that shares one throwable, by collecting the
 * upstream through a RemoveNotificationsErrorCollector. An empty upstream yields nothing.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationsErrorFlow<T>(
    private val upstream: Flow<T>,
    private val throwable: Throwable,
) : Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(RemoveNotificationsErrorCollector(collector, throwable))
    }
}
