package com.renvalix.bizkaimove.network.services

import retrofit2.Response
import com.renvalix.bizkaimove.network.entities.django.BeaconDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits response.body() as is; a null body means no emission, not an empty list.
 */
@Suppress("RedundantSuspendModifier")
suspend fun FlowCollector<List<BeaconDto>>.nearBeacons(
    response: Response<List<BeaconDto>>
) {
    response.body()?.let {
        emit(it)
    }
}
