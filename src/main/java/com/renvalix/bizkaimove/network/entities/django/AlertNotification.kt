/*
 * Models an alert as read from JSON, referring to origin and destination only by integer keys.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json

data class AlertNotification(
    @Json(name = "pk")
    val pk: Int,

    @Json(name = "origen_pk")
    val originPk: Int,

    @Json(name = "destino_pk")
    val destinationPk: Int,

    @Json(name = "t")
    val t: Int,

    @Json(name = "lim")
    val lim: Float,

    @Json(name = "tdv")
    val tdv: Float,

    @Json(name = "creacion")
    val created: String,

    @Json(name = "actualizacion")
    val updated: String
)
