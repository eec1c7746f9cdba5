/*
 * JSON object of two strings, with a Moshi adapter generated at build time.
 */
package com.renvalix.bizkaimove.network.entities.maproad

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapRoadColor(val i: String, val c: String)
