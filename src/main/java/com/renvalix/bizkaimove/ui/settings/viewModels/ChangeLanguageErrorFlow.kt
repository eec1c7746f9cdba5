package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every value of the upstream flow to an error result carrying the given throwable.
class ChangeLanguageErrorFlow(private val upstream: Flow<Void?>, private val throwable: Throwable): Flow<AsyncResult<Void?>> {
    /**
     * Nothing is emitted unless upstream emits, and each upstream value yields one error result
     * with the same throwable.
     */
    override suspend fun collect(collector: FlowCollector<AsyncResult<Void?>>) = upstream.collect(
        ChangeNotificationsErrorCollector(
            collector,
            throwable
        )
    )
}
