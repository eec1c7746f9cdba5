/*
 * Wraps a downstream collector so every value is forwarded as AsyncResult.error, paired with the
 * same fixed throwable.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class FetchErrorCollector(private val collector: FlowCollector<Any>,private val throwable: Throwable):FlowCollector<Any>{
    override suspend fun emit(value: Any) {
        collector.emit(AsyncResult.error(throwable,value))
    }
}
