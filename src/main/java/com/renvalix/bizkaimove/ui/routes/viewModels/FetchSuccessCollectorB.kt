/*
 * Forwards each value to the wrapped collector as AsyncResult.success and does nothing else, the
 * same as FetchSuccessCollectorA.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class FetchSuccessCollectorB(private val collector: FlowCollector<Any>):FlowCollector<Any>{
    override suspend fun emit(value: Any) {
                collector.emit(AsyncResult.success(value))
    }
}
