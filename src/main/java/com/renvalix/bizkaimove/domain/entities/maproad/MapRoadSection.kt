/*
 * Holds one drawable stretch of road: ordered LatLng points, the section name and a reassignable
 * colour resource. The Parceler writes points, name and then color, and create reads them back in
 * that same order.
 */
package com.renvalix.bizkaimove.domain.entities.maproad

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapRoadSection(
    val points: List<LatLng>,
    val name: String,
    var color: Int,
): Parcelable {
    private companion object : Parceler<MapRoadSection> {
        override fun create(parcel: Parcel): MapRoadSection {
            return MapRoadSection(mutableListOf<LatLng>().apply {
                // From API 33 the typed readList overload is used, and older versions fall back to
                // the class-loader-only overload.
                if(Build.VERSION.SDK_INT >= 33) parcel.readList(this, LatLng::class.java.classLoader, LatLng::class.java)
                else parcel.readList(this, LatLng::class.java.classLoader)
            },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun MapRoadSection.write(parcel: Parcel, flags: Int) {
            parcel.writeList(points)
            parcel.writeString(name)
            parcel.writeInt(color)
        }
    }
}
