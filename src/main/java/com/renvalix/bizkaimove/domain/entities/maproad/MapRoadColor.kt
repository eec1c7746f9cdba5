/*
 * Pairs a road section name with an Android colour resource. The secondary constructor builds it
 * from the network entity's `i` and `c` fields. A custom Parceler writes and reads name and then
 * colorId, so both sides must keep that order.
 */
package com.renvalix.bizkaimove.domain.entities.maproad

import android.os.Parcel
import android.os.Parcelable

import com.renvalix.bizkaimove.R

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapRoadColor(
    val name : String,
    val colorId: Int,
) : Parcelable {
    /**
     * Maps the traffic code in `c` to a colour: "3" gives jam, "6" gives indexHigh, and any
     * unlisted or unknown code falls back to fast.
     */
    constructor(mapRoadColor: com.renvalix.bizkaimove.network.entities.maproad.MapRoadColor) : this(
        mapRoadColor.i,
        when(mapRoadColor.c) {
            "3" -> R.color.jam
            "4" -> R.color.slow
            "5" -> R.color.index
            "6" -> R.color.indexHigh
            else -> R.color.fast
        }
    )
    private companion object : Parceler<MapRoadColor> {
        // Reads the fields in the order write stores them, name before colorId.
        override fun create(parcel: Parcel): MapRoadColor {
            return MapRoadColor(
                parcel.readString().toString(),
                parcel.readInt(),
            )
        }

        override fun MapRoadColor.write(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(colorId)
        }
    }
}
