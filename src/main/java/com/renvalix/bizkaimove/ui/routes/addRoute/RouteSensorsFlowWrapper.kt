/*
 * Replays its source, sending each value downstream as AsyncResult.success(value), the same as
 * RouteSensorsSuccessFlow does.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RouteSensorsFlowWrapper(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RouteSensorsSuccessCollector(collector))
    }
}
