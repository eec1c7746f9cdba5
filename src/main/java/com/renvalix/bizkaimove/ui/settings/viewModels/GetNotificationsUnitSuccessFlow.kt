/*
 * Builds a cold flow: nothing runs until collect is called. Each collection re-collects the
 * receiver through a fresh GetNotificationsUnitSuccessCollector, and exceptions from the receiver
 * reach the caller unchanged.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each receiver value, null included, becomes a success result, and an empty receiver emits
 * nothing.
 */
fun Flow<Unit?>.getNotificationsUnitSuccessFlow(): Flow<AsyncResult<Unit?>> {
    return object : Flow<AsyncResult<Unit?>> {
        override suspend fun collect(collector: FlowCollector<AsyncResult<Unit?>>) {
            return this@getNotificationsUnitSuccessFlow.collect(GetNotificationsUnitSuccessCollector(collector))
        }
    }
}
