package com.renvalix.bizkaimove.network.services

import F7.T_2
import com.renvalix.bizkaimove.network.entities.django.BeaconDto
import g7.h_2

/**
 * Emits response.b as is; a null b means no emission, not an empty list.
 */
@Suppress("RedundantSuspendModifier")
suspend fun h_2<List<BeaconDto>>.nearBeacons(
    response: T_2<List<BeaconDto>>
) {
    response.b?.let {
        emit(it)
    }
}
