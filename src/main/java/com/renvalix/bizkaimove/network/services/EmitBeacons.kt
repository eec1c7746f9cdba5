/*
 * Relays a Retrofit beacon list into a flow collector.
 */
package com.renvalix.bizkaimove.network.services

import retrofit2.Response
import com.renvalix.bizkaimove.network.entities.django.BeaconDto
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<BeaconDto>>.emitBeacons(
    response: Response<List<BeaconDto>>
) {
    // A null body, such as on an HTTP error, emits nothing.
    response.body()?.let { emit(it) }
}
