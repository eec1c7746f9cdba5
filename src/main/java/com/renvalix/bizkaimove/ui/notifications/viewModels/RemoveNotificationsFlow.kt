/*
 * Turns a source flow into a flow of success results: each collection collects the source again
 * and wraps every value.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveNotificationsFlow<T>(
    private val source: Flow<T>,
) : Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        source.collect(RemoveNotificationsCollector(collector))
    }
}
