/*
 * Moshi reads one incidence JSON object into this class, mapping each Spanish key named in @Json
 * onto an English-named property.
 */
package com.renvalix.bizkaimove.network.entities.bizkaimove

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except elPdf is a non-null String, so a null value for any other key makes
 * Moshi's generated adapter fail.
 */
@JsonClass(generateAdapter = true)
data class IncidenceResp(
    @Json(name = "id")
    val id: String,
    @Json(name = "tipo")
    val type: String,
    @Json(name = "referencia")
    val reference: String,
    @Json(name = "sentido")
    val orientation: String,
    @Json(name = "pk")
    val pk: String,
    @Json(name = "carretera")
    val road: String,
    @Json(name = "y")
    val yCoordinate: String,
    @Json(name = "x")
    val xCoordinate: String,
    @Json(name = "pdf")
    var elPdf: String?
)
