/*
 * Response pairing origin and destination BeaconDto objects with a list of BeaconPaths records and
 * its own timestamps.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An empty recorridos array parses to an empty list.
 */
@JsonClass(generateAdapter = true)
data class BeaconsRouteResponse(
    @Json(name = "recorridos") val paths: List<BeaconPaths>,
    @Json(name = "baliza_origen") val originBeacon: BeaconDto,
    @Json(name = "baliza_destino") val destinationBeacon: BeaconDto,
    @Json(name = "creacion") val created: String,
    @Json(name = "actualizacion") val updated: String
)
