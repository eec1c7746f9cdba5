/*
 * Holds one route decoded from JSON with Spanish keys, nesting a required polyline, optional
 * origin and destination beacons and an optional sensor path, plus nullable tb_ fields that may be
 * absent.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated Moshi adapter, hora_ini and hora_fin fall back to an empty string when their
 * keys are absent, while every other non-nullable property, including periodo and the nested
 * polilinea, must be present or decoding throws.
 */
@JsonClass(generateAdapter = true)
data class RouteResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "nombre")
    val name: String,
    @Json(name = "polilinea")
    val polyline: NetworkPolyLine,
    @Json(name = "periodo")
    val notificationPeriod: String,
    @Json(name = "hora_ini")
    val hourInit: String = "",
    @Json(name = "hora_fin")
    val hourEnd: String = "",
    @Json(name = "tiene_sensorizado")
    val hasSensor: Boolean,
    @Json(name = "creacion")
    val created: String,
    @Json(name = "actualizacion")
    val updated: String,
    @Json(name = "baliza_origen")
    val originBeacon: BeaconDto?,
    @Json(name = "baliza_destino")
    val destinationBeacon: BeaconDto?,
    @Json(name = "recorrido_sensorizado")
    val sensorPath: SensorPath?,
    @Json(name = "tb_id_origen")
    val tbIdOrigen: Int?,
    @Json(name = "tb_id_destino")
    val tbIdDestino: Int?,
    @Json(name = "tb_timestamp")
    val tbTimestamp: String?,
    @Json(name = "tb_tdv")
    val tbTdv: Float?,
    @Json(name = "tb_nivel")
    val tbNivel: Int?,
    @Json(name = "tb_hay_retencion")
    val tbHayRetencion: Boolean?
)
