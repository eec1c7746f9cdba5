package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each receiver value becomes a success result, on every collection, and an empty receiver emits
 * nothing.
 */
fun Flow<Nothing?>.changeNotificationsSuccessFlow(): Flow<AsyncResult<Nothing?>> {
    return object : Flow<AsyncResult<Nothing?>> {
        override suspend fun collect(collector: FlowCollector<AsyncResult<Nothing?>>) {
            return this@changeNotificationsSuccessFlow.collect(ChangeNotificationsSuccessCollector(collector))
        }
    }
}
