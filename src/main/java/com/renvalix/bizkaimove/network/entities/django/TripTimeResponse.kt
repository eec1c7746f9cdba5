/*
 * Decodes a travel time between an origin id and a destination id, with the JSON key tdv landing
 * in tiempoActual and timestamp kept unparsed.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripTimeResponse(
    @Json(name = "id_origen") val idOrigen: Int,
    @Json(name = "id_destino") val idDestino: Int,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "tdv") val tiempoActual: Int,
    @Json(name = "nivel") val nivel: Int,
    @Json(name = "hay_retencion") val hayRetencion: Boolean,
)
