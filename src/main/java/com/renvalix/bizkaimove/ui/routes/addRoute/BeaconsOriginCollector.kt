/*
 * Maps each emitted batch of beacon DTOs to domain Beacon objects and posts the whole list to the
 * view model's origin beacons.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.entities.django.Beacon
import com.renvalix.bizkaimove.network.entities.django.BeaconDto
import kotlinx.coroutines.flow.FlowCollector

internal class BeaconsOriginCollector(private val viewModel: NewRouteViewModel) :
    FlowCollector<List<BeaconDto>> {
    override suspend fun emit(value: List<BeaconDto>) {
        viewModel._originBeacons.postValue(value.map { Beacon(it) })
    }
}
