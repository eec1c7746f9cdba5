/*
 * Passes every received value downstream as AsyncResult.success(value), keeping the order and
 * count of the source.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RouteSensorsSuccessCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(AsyncResult.success(value))
    }
}
