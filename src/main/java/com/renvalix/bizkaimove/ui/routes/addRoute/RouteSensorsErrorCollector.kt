/*
 * Wraps every value it receives as an error result carrying the stored exception before passing it
 * downstream.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class RouteSensorsErrorCollector(
    private val downstream: FlowCollector<Any?>,
    private val error: Throwable
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(AsyncResult.error(error, value))
    }
}
