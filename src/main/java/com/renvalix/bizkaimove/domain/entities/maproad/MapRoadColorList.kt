/*
 * Wraps a list of MapRoadColor for passing through a Parcel. The Parceler writes the whole list
 * with writeList and rebuilds it into a fresh mutable list, which works because each element is
 * Parcelable itself.
 */
package com.renvalix.bizkaimove.domain.entities.maproad

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapRoadColorList(
    val sections: List<MapRoadColor>,
    ): Parcelable
{
    private companion object : Parceler<MapRoadColorList> {
        override fun create(parcel: Parcel): MapRoadColorList {
            return MapRoadColorList(mutableListOf<MapRoadColor>().apply {
                // MapRoadColor's class loader lets readList recreate each Parcelable element.
                parcel.readList(this, MapRoadColor::class.java.classLoader)
            })
        }

        override fun MapRoadColorList.write(parcel: Parcel, flags: Int) {
            parcel.writeList(sections)
        }
    }
}
