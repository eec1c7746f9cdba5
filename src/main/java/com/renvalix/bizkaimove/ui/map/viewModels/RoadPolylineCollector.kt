/*
 * Runs one network-bound fetch per incoming polyline. The local query is an empty colour flow, and
 * the fetched colours are collected into a merger that holds that polyline. emit suspends until
 * the resource flow completes, so polylines are handled one at a time, in arrival order.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.google.gson.JsonObject
import com.renvalix.bizkaimove.util.networkBoundResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * For each polyline JSON, fetches the road colours and lets PolylineColorMerger publish the merge.
 */
internal class RoadPolylineCollector(private val viewModel: MapViewModel) : FlowCollector<JsonObject> {
    override suspend fun emit(value: JsonObject) {
        networkBoundResource(
            query = { emptyRoadColorFlow() },
            fetch = { viewModel.mapRoadService.mapRoadColorList() },
            saveFetchResult = { it.collect(PolylineColorMerger<JsonObject>(value, viewModel)) }
        ).collect()
    }
}
