/*
 * Maps the source flow to AsyncResult success values by collecting it through a wrapping collector
 * each time this flow is collected.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationSuccessFlow<T>(private val source: Flow<T?>) : Flow<AsyncResult<T?>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T?>>) {
        source.collect(RemoveNotificationSuccessCollector(collector))
    }
}
