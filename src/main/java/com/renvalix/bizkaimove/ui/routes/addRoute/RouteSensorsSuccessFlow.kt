/*
 * Collects its source through a success collector, so each source value reaches the caller wrapped
 * as a success result.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RouteSensorsSuccessFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RouteSensorsSuccessCollector(collector))
    }
}
