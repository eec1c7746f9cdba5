/*
 * Stores a MarkerOptions in Room as one space-separated string of latitude, longitude and title;
 * only position and title survive a reload.
 */
package com.renvalix.bizkaimove.domain.database.converters

import androidx.room.TypeConverter

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MarkerConverter {

    @TypeConverter
    fun fromString(value: String): MarkerOptions {
        // The title is the last part and may itself contain spaces
        val markerValues = value.split(" ", limit = 3)

        // For example, "1.5 -2.0 Bridge cam" splits into 1.5, -2.0 and "Bridge cam".
        return MarkerOptions().apply {
            position(LatLng(markerValues[0].toDouble(), markerValues[1].toDouble()))
            title(markerValues[2])
        }
    }

    @TypeConverter
    fun markerToString(marker: MarkerOptions): String {
        val latitude = marker.position.latitude
        val longitude = marker.position.longitude
        val title = marker.title
        return "$latitude $longitude $title"
    }
}
