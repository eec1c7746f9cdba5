/*
 * Maps a notification JSON object by renaming its keys to English properties; titles and bodies
 * come in es and eu variants, and alert nests an AlertNotification.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json

/**
 * Only pk, type and the four title and body strings are non-nullable; every other field may be
 * null.
 */
data class NotificationResponse(
    @Json(name = "pk") val pk : Int,
    @Json(name = "enviada") val sent : Boolean?,
    @Json(name = "borrada") val deleted : Boolean?,
    @Json(name = "creacion") val created: String?,
    @Json(name = "actualizacion") val updated: String?,
    @Json(name = "tipo") val type: String,
    @Json(name = "titulo_es") val titleEs: String,
    @Json(name = "cuerpo_es") val bodyEs: String,
    @Json(name = "titulo_eu") val titleEu: String,
    @Json(name = "cuerpo_eu") val bodyEu: String,
    @Json(name = "pdf") val pdf: Boolean?,
    @Json(name = "incidencia") val incidence: String?,
    @Json(name = "incidencias_tramo") val incidenceSection: String?,
    @Json(name = "ruta_pk") val routePk: String?,
    @Json(name = "empeora") val getWorst: String?,
    @Json(name = "vigente") val current: String?,
    @Json(name = "alerta") val alert: AlertNotification?
)
