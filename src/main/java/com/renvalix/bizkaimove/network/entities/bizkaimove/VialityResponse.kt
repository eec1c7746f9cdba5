/*
 * Decodes one object with short keys t, ca, la and ln; ca must be a JSON number, while latitude
 * and longitude stay strings.
 */
package com.renvalix.bizkaimove.network.entities.bizkaimove

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VialityResponse(
    @Json(name = "t")
    val title: String,
    @Json(name = "ca")
    val status: Int,
    @Json(name = "la")
    val latitude: String,
    @Json(name = "ln")
    val longitude: String
)
