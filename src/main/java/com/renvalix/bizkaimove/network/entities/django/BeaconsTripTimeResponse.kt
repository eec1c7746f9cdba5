/*
 * Holds one JSON travel-time record between an origin and a destination, mapping its Spanish keys
 * onto Kotlin properties.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; every property is non-null with no default, so a missing or null
 * key makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class BeaconsTripTimeResponse (
    @Json(name = "id_origen") val idOrigen: Int,
    @Json(name = "id_destino") val idDestino: Int,
    @Json(name = "origen") val origen: String,
    @Json(name = "destino") val destino: String,
    @Json(name = "flujo_libre") val flujoLibre: Int,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "tiempo_actual") val tiempoActual: Int,
    @Json(name = "valor_a") val valorA: Int,
    @Json(name = "valor_b") val valorB: Int,

    )
