/*
 * Collecting this flow collects the upstream through FetchErrorCollector, so each upstream value
 * arrives as an error result.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchErrorFlow(private val upstream:Flow<Any>,private val throwable: Throwable):Flow<Any>{
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FetchErrorCollector(collector,throwable))
    }
}
