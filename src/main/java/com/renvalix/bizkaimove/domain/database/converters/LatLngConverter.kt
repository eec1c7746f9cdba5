/*
 * Turns a LatLng into one Room text value and back: latitude, a space, then longitude, so 1.5,
 * -2.0 becomes "1.5 -2.0".
 */
package com.renvalix.bizkaimove.domain.database.converters

import androidx.room.TypeConverter

import com.google.android.gms.maps.model.LatLng

class LatLngConverter {

    @TypeConverter
    fun fromString(value: String): LatLng {
        val latLngValues = value.split(" ")
        return LatLng(latLngValues[0].toDouble(), latLngValues[1].toDouble())
    }

    @TypeConverter
    fun latLngToString(latLng: LatLng): String {
        return "${latLng.latitude} ${latLng.longitude}"
    }
}
