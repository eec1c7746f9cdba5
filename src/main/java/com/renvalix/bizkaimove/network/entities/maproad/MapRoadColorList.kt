package com.renvalix.bizkaimove.network.entities.maproad

import R5.l_2

/**
 * tramos is a non-null list, so an absent list cannot come through as null.
 */
@l_2(generateAdapter = true)
data class MapRoadColorList(val tramos: List<MapRoadColor>)
