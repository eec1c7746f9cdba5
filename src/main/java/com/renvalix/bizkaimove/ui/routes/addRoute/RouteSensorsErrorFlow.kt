/*
 * Replays its source through an error collector, so each source value reaches the caller as an
 * error result with that exception.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RouteSensorsErrorFlow(
    private val source: Flow<Any?>,
    private val error: Throwable
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RouteSensorsErrorCollector(collector, error))
    }
}
