/*
 * Beacon reference as received in JSON, with an id, toponimo and coordinate.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconDto(
    val id: String,
    val toponimo: String,
    val coord: CoordinateDto
)
