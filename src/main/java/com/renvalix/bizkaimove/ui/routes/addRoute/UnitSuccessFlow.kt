/*
 * Wraps a source flow so that collecting it yields one success result per source value; an empty
 * source emits nothing and source errors propagate unchanged.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitSuccessFlow<T>(private val flow: Flow<T>): Flow<AsyncResult<T>> {
    override suspend fun collect(collector: FlowCollector<AsyncResult<T>>) {
        flow.collect(
            UnitSuccessCollector(
                collector
            )
        )
    }
}
