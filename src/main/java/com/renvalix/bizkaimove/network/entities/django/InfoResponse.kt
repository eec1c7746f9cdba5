package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parses a metadata record of four strings; each key is required and must be non-null.
 */
@JsonClass(generateAdapter = true)
data class InfoResponse(
    @Json(name = "name") val name: String,
    @Json(name = "date") val date: String,
    @Json(name = "version") val version: String,
    @Json(name = "environment") val environment: String,
)
