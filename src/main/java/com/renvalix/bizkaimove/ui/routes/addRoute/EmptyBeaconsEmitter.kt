/*
 * Emits exactly one empty beacon list, which serves as placeholder and fallback data for the
 * destination-beacon fetch.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.network.entities.django.BeaconDto

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<BeaconDto>>.emitEmptyBeacons() {
    emit(emptyList())
}
