/*
 * Receives road color lists, converts them to domain colors, builds a new domain polyline from the
 * held JSON on every emission, paints its sections by matching names, and posts the result to the
 * view model's polyline holder.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadPolyline
import com.renvalix.bizkaimove.network.entities.maproad.MapRoadColorList
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.JsonObject
import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadColor as DomainMapRoadColor
import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadColorList as DomainMapRoadColorList

internal class PolylineColorMerger<T: Any>(
    private val polylineJson: JsonObject,
    private val viewModel: MapViewModel
): FlowCollector<MapRoadColorList> {
    override suspend fun emit(value: MapRoadColorList) {
        val roadColorList = DomainMapRoadColorList(value.tramos.map { tramo -> DomainMapRoadColor(tramo) })
        // The polyline is rebuilt on each emission, so colors from an earlier list never carry
        // over; for example, with sections A and B and a color only for B, B takes that color and
        // A keeps the color it was built with.
        val domainPolyline = MapRoadPolyline(polylineJson)
        // Each section takes the color of the first road color with the same name
        domainPolyline.sections.forEach { polylineItem ->
            roadColorList.sections.find { roadColor ->
                roadColor.name == polylineItem.name
            }?.let { roadColor ->
                polylineItem.color = roadColor.colorId
            }
        }
        viewModel._polyline.postValue(domainPolyline)
    }
}
