package com.renvalix.bizkaimove.ui.routes.addRoute

import kotlinx.coroutines.flow.FlowCollector

// Query block of the route request: emits a single null value.
internal class NullEmitBlock : suspend (FlowCollector<Nothing?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing?>) {
        // Exactly one emission, so first() on such a flow returns null.
        collector.emit(null)
    }
}
