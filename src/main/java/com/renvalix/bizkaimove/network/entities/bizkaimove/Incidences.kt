/*
 * Holds the "incidencia" array, so each IncidenceResp is found at incidencias.incidencia[] in the
 * response.
 */
package com.renvalix.bizkaimove.network.entities.bizkaimove

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Incidences(
    @Json(name = "incidencia")
    val incidence: List<IncidenceResp>
)
