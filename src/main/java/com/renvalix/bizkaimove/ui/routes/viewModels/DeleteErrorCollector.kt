/*
 * Forwards each upstream value downstream wrapped as AsyncResult.error, paired with the throwable
 * fixed at construction.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class DeleteErrorCollector(
    private val downstream: FlowCollector<Any>,
    private val throwable: Throwable,
) : FlowCollector<Any> {


    override suspend fun emit(value: Any) {
        downstream.emit(AsyncResult.error(throwable, value))
    }
}
