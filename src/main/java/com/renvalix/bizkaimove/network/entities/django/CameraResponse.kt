/*
 * Maps one camera record from the JSON API into Kotlin, renaming Spanish keys and nesting the
 * position as a CoordinateDto.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nullable properties accept absent or null keys; title, titleEU, fromCSV, created, updated,
 * coord, isGroup and activa have no default and are non-null, so the generated adapter rejects a
 * record lacking any of them.
 */
@JsonClass(generateAdapter = true)
data class CameraResponse(
    @Json(name = "pk") val id: Int?,
    @Json(name = "titulo") val title: String,
    @Json(name = "titulo_eu") val titleEU: String,
    @Json(name = "izquierda") val left: String?,
    @Json(name = "derecha") val right: String?,
    @Json(name = "archivo") val file: String?,
    @Json(name = "zoom") val zoom: Int?,
    @Json(name = "desde_csv") val fromCSV: Boolean,
    @Json(name = "creacion") val created: String,
    @Json(name = "actualizacion") val updated: String,
    @Json(name = "coordenada") val coord: CoordinateDto,
    @Json(name = "es_grupo") val isGroup: Boolean,
    @Json(name = "camaras_agrupadas") val images: List<String>?,
    @Json(name = "activa") val activa: Boolean,
    @Json(name = "cdcamara") val cdcamara: Int?,
    @Json(name = "origen") val origen: String?,
    @Json(name = "sentido") val sentido: String?,
    @Json(name = "sentido_eu") val sentidoEU: String?,
    @Json(name = "pkm") val pkm: Float?,
    @Json(name = "su_carretera") val carretera: String?
)
