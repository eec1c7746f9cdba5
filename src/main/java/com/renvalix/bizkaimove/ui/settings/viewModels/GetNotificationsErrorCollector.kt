/*
 * Wraps a result collector so that each raw value it receives is passed on as an error result with
 * one fixed throwable.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.FlowCollector

internal class GetNotificationsErrorCollector<T : Boolean?>(val collector: FlowCollector<AsyncResult<T>>, val throwable: Throwable) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(AsyncResult.error(throwable, value))
    }
}
