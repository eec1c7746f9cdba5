/*
 * Turns each emitted list of beacon DTOs into domain Beacon objects and hands the list to the view
 * model's destination beacons LiveData.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.entities.django.Beacon
import com.renvalix.bizkaimove.network.entities.django.BeaconDto

import kotlinx.coroutines.flow.FlowCollector

internal class DestinationBeaconsCollector(private val viewModel: NewRouteViewModel) :
    FlowCollector<List<BeaconDto>> {
    override suspend fun emit(value: List<BeaconDto>) {
        // postValue lets this run off the main thread, and observers see the change once it is
        // delivered there.
        viewModel._destinationBeacons.postValue(value.map { Beacon(it) })
    }
}
