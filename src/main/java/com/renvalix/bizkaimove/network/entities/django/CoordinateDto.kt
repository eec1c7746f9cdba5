/*
 * Holds a position as a type string plus a list of numbers.
 */
package com.renvalix.bizkaimove.network.entities.django

data class CoordinateDto(
    val type: String,
    val coordinates: List<Double>
)
