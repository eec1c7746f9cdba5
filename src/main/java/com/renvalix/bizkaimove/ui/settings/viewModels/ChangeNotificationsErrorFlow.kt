/*
 * Turns each value of the receiver flow into an error result that carries the given throwable, so
 * one failure is reported alongside whatever data the source still yields.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Nothing?>.changeNotificationsErrorFlow(throwable: Throwable): Flow<AsyncResult<Nothing?>> {
    return object : Flow<AsyncResult<Nothing?>> {
        override suspend fun collect(collector: FlowCollector<AsyncResult<Nothing?>>) {
            return this@changeNotificationsErrorFlow.collect { value ->
                collector.emit(AsyncResult.error(throwable, value))
            }
        }
    }
}
