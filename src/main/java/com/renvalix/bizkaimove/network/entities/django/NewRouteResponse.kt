/*
 * Moshi model whose only field maps the nullable JSON key "resultado" to result.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewRouteResponse(
    @Json(name = "resultado") val result: String?,
)
