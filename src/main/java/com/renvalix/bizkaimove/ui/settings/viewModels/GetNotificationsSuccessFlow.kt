/*
 * Lazily maps a flow of nullable booleans to success results through
 * GetNotificationsSuccessCollector, one result per source value; exceptions from the source reach
 * the collector unchanged.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Boolean?>.getNotificationsSuccessFlow(): Flow<AsyncResult<Boolean?>> {
    return object : Flow<AsyncResult<Boolean?>> {
        override suspend fun collect(collector: FlowCollector<AsyncResult<Boolean?>>) {
            return this@getNotificationsSuccessFlow.collect(GetNotificationsSuccessCollector(collector))
        }
    }
}
