/*
 * Forwards each upstream value downstream wrapped as AsyncResult.success; no error or loading
 * state is produced here.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class DeleteFinalCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {


    override suspend fun emit(value: Any) {
        downstream.emit(AsyncResult.success(value))
    }
}
