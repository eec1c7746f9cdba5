/*
 * Holds a geometry type and coordinates as nested double lists, with no Moshi annotations.
 */
package com.renvalix.bizkaimove.network.entities.django

data class NetworkPolyLine (
        val type: String,
        val coordinates: List<List<Double>>
)
