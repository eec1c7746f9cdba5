package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null fields: the generated adapter rejects JSON lacking either key.
 */
@JsonClass(generateAdapter = true)
data class LinStr(
    @Json(name = "type") val type: String, // will be a default (not nullable) type
    @Json(name = "coordinates") val coordinates: List<List<Double>>
)
