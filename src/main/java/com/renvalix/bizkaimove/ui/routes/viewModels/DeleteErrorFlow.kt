/*
 * Cold Flow: only when collected does it run upstream through a DeleteErrorCollector, so each
 * value arrives as an error result.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteErrorFlow(
    private val upstream: Flow<Any>,
    private val throwable: Throwable,
) : Flow<Any> {


    override suspend fun collect(downstream: FlowCollector<Any>) {
        upstream.collect(DeleteErrorCollector(downstream, throwable))
    }
}
