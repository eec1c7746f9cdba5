/*
 * Turns a flow into success results in two ways, a class over Flow<Void?> and an extension over
 * Flow<Nothing?>, both delegating to ChangeNotificationsSuccessCollector.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every value of the upstream flow to a success result.
class ChangeNotificationsSuccessFlow(private val upstream: Flow<Void?>): Flow<AsyncResult<Void?>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<Void?>>) = upstream.collect(
        ChangeNotificationsSuccessCollector(
            collector
        )
    )
}

/**
 * Cold like the class: nothing upstream runs until the returned flow is collected, and each
 * collection collects the receiver again.
 */
fun Flow<Nothing?>.changeNotificationsSuccessFlow(): Flow<AsyncResult<Nothing?>> {
    return object : Flow<AsyncResult<Nothing?>> {
        override suspend fun collect(collector: FlowCollector<AsyncResult<Nothing?>>) {
            return this@changeNotificationsSuccessFlow.collect(ChangeNotificationsSuccessCollector(collector))
        }
    }
}
