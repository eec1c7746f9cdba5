/*
 * Sits between a plain Unit flow and a collector of results. emit suspends until the downstream
 * collector has taken the wrapped value, so backpressure passes straight through.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value downstream as a success result, keeping the order.
 */
internal class GetNotificationsUnitSuccessCollector<T : Unit?>(val collector: FlowCollector<AsyncResult<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(AsyncResult.success(value))
    }
}
