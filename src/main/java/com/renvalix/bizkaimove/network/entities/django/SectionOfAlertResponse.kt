/*
 * Holds one named alert section decoded by Moshi: its line geometry plus creation and update times
 * as raw strings.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionOfAlertResponse(
    @Json(name = "nombre") val name: String,
    @Json(name = "linStr") val polyline: LinStr,
    @Json(name = "creacion") val created: String,
    @Json(name = "actualizacion") val updated: String,
)
