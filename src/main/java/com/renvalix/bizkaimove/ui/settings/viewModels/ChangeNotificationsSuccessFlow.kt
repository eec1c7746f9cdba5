package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every value of the upstream flow to a success result.
class ChangeNotificationsSuccessFlow(private val upstream: Flow<Void?>): Flow<AsyncResult<Void?>> {
    /**
     * Upstream values map one-to-one to success results; no values upstream means no emission.
     */
    override suspend fun collect(collector: FlowCollector<AsyncResult<Void?>>) = upstream.collect(
        ChangeNotificationsSuccessCollector(
            collector
        )
    )
}
