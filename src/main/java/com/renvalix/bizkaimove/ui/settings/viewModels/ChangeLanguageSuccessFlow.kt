package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every value of the upstream flow to a success result.
class ChangeLanguageSuccessFlow(private val upstream: Flow<Void?>): Flow<AsyncResult<Void?>> {
    /**
     * One success per upstream value, so a single-null upstream gives exactly one success.
     */
    override suspend fun collect(collector: FlowCollector<AsyncResult<Void?>>) = upstream.collect(
        ChangeLanguageSuccessCollector(
            collector,
        )
    )
}
