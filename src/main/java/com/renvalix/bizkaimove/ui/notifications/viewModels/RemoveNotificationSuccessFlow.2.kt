package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationSuccessFlow<T>(
    private val upstream: Flow<T>,
) : Flow<AsyncResult<T>> {
    /**
     * Each collect starts the upstream again and wraps every value as success. An empty upstream
     * emits nothing.
     */
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        upstream.collect(RemoveNotificationSuccessCollector(collector))
    }
}
