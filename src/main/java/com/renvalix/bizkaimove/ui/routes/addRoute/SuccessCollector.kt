/*
 * Wraps each value from an upstream flow as a success result and passes it to the downstream
 * result collector; SuccessFlow uses it for collection.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.FlowCollector

internal class SuccessCollector<T>(
    private val collector: FlowCollector<AsyncResult<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        collector.emit(AsyncResult.success(value))
    }
}
