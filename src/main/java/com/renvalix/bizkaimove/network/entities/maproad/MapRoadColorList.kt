/*
 * Wraps the JSON array named tramos of MapRoadColor entries, parsed through a generated Moshi
 * adapter.
 */
package com.renvalix.bizkaimove.network.entities.maproad

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapRoadColorList(val tramos: List<MapRoadColor>)
