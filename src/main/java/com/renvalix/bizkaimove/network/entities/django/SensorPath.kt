/*
 * Decodes one sensor path from JSON through Moshi, mapping Spanish keys to fields; only newId may
 * be null, and beacons stays an undecoded string.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing non-null key makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
data class SensorPath (
    @Json(name = "id") val id: Int,
    @Json(name = "tdv_flujo_libre") val tdvFlujoLibre: Float,
    @Json(name = "path") val path: NetworkPolyLine,
    @Json(name = "creacion") val created: String,
    @Json(name = "actualizacion") val updated: String,
    @Json(name = "habilitado") val enabled: Boolean,
    @Json(name = "id_nuevo") val newId: String?,
    @Json(name = "secuencia_balizas") val beacons: String
)
