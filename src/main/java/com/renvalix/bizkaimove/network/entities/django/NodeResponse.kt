/*
 * Moshi model for a node that maps the key pk to id and nests a CoordinateDto under coord.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class NodeResponse(
    @Json(name = "pk") val id : Int,
    @Json(name = "nombre") val name: String,
    @Json(name = "coord") val coord: CoordinateDto,
    @Json(name = "creacion") val created: String,
    @Json(name = "actualizacion") val updated: String
)
