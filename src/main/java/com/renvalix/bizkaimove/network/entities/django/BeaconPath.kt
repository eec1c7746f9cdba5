/*
 * Path geometry as a type string plus a list of numeric coordinate lists.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconPath(
    val type: String,
    val coordinates: List<List<Double>>
)
