/*
 * Maps every upstream value to a success result by collecting the upstream through a
 * RemoveNotificationsSuccessCollector. Each collect call runs a fresh upstream collection, and an
 * empty upstream yields nothing.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationsSuccessFlow<T>(
    private val upstream: Flow<T>,
) : Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(RemoveNotificationsSuccessCollector(collector))
    }
}
