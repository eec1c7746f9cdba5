/*
 * Holds one alert record decoded from JSON whose keys are Spanish, with each key mapped to an
 * English property name; the three _eu text fields are the only nullable ones.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, so a missing or null value for any non-nullable
 * property, such as coor or activo, makes decoding fail with an exception.
 */
@JsonClass(generateAdapter = true)
data class RouteAlertResponse (
    @Json(name = "id")
    val id: String,
    @Json(name = "carretera")
    val road: String,
    @Json(name = "pkm")
    val pkm: String,
    @Json(name = "referencia")
    val reference: String,
    @Json(name = "referencia_eu")
    val referenceEU: String?,
    @Json(name = "sentido")
    val direction: String,
    @Json(name = "sentido_eu")
    val directionEU: String?,
    @Json(name = "tipo")
    val type: String,
    @Json(name = "tipo_eu")
    val typeEU: String?,
    @Json(name = "coor")
    val coor: String,
    @Json(name = "activo")
    val active: Boolean,
    @Json(name = "rutas")
    val routes: List<Int>,
    @Json(name = "creacion")
    val created: String,
    @Json(name = "actualizacion")
    val updated: String
)
