/*
 * On collection, runs upstream through a DeleteFinalCollector, so each value reaches downstream as
 * a success result.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteFinalFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {


    override suspend fun collect(downstream: FlowCollector<Any>) {
        upstream.collect(DeleteFinalCollector(downstream))
    }
}
