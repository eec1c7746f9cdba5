/*
 * Alert payload with origin and destination nested as BeaconDto objects, plus a dif value absent
 * from AlertNotification.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are non-null, so the generated adapter rejects JSON that lacks any key.
 */
@JsonClass(generateAdapter = true)
data class AlertResponse(
    @Json(name = "origen") val origin: BeaconDto,
    @Json(name = "destino") val destination: BeaconDto,
    @Json(name = "t") val t: Int,
    @Json(name = "lim") val lim: Float,
    @Json(name = "tdv") val tdv: Float,
    @Json(name = "dif") val dif: Float,
    @Json(name = "creacion") val created: String,
    @Json(name = "actualizacion") val updated: String
)
