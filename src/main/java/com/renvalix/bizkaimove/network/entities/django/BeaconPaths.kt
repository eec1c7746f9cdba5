/*
 * One path record, with geometry, an enabled flag, timestamps and its beacon sequence kept as one
 * unparsed string.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * newId is the only nullable field, so the JSON may omit it or set it to null.
 */
@JsonClass(generateAdapter = true)
data class BeaconPaths(
    val id: Int,
    @Json(name = "tdv_flujo_libre") val tdvFlujoLibre: Float,
    val path: BeaconPath,
    @Json(name = "creacion") val created: String,
    @Json(name = "actualizacion") val updated: String,
    @Json(name = "habilitado") val enabled: Boolean,
    @Json(name = "id_nuevo") val newId: String?,
    @Json(name = "secuencia_balizas") val beacons: String
)
