package com.renvalix.bizkaimove.network.entities.maproad

import R5.l_2

/**
 * Both values are non-null Strings, so every entry must carry both.
 */
@l_2(generateAdapter = true)
data class MapRoadColor(val i: String, val c: String)
