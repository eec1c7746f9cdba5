/*
 * Moshi model that pairs a road name with its list of CameraResponse entries.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoadWithCameraResponse(
    @Json(name = "nombre") val name: String,
    @Json(name = "camaras") val cameras: List<CameraResponse>
)
