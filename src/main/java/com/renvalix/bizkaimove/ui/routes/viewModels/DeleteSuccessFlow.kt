/*
 * On collection, routes upstream through a DeleteSuccessCollector so each value is emitted
 * downstream as a success result.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteSuccessFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {


    override suspend fun collect(downstream: FlowCollector<Any>) {
        upstream.collect(DeleteSuccessCollector(downstream))
    }
}
