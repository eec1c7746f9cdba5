/*
 * Wraps a source flow so that collecting it re-emits each source value as an error result paired
 * with one fixed throwable, through ErrorResultCollector; an empty source emits nothing.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorResultFlow<T>(private val flow: Flow<T>,private val throwable: Throwable): Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        flow.collect(
            ErrorResultCollector(
                collector,
                throwable
            )
        )
    }
}
