/*
 * Collecting this flow collects the upstream through FetchSuccessCollectorA, so every value
 * arrives wrapped as a success.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchSuccessFlowA(private val upstream:Flow<Any>):Flow<Any>{
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FetchSuccessCollectorA(collector))

    }
}
