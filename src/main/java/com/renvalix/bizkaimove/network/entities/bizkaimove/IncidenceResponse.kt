/*
 * Wraps the top-level JSON object, whose "incidencias" key holds the Incidences container.
 */
package com.renvalix.bizkaimove.network.entities.bizkaimove

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncidenceResponse(
    @Json(name = "incidencias")
    val incidences: Incidences
)
