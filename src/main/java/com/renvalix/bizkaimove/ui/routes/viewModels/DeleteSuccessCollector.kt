/*
 * Wraps every upstream value in AsyncResult.success before emitting it downstream, the same
 * wrapping DeleteFinalCollector applies.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class DeleteSuccessCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {


    override suspend fun emit(value: Any) {
        downstream.emit(AsyncResult.success(value))
    }
}
