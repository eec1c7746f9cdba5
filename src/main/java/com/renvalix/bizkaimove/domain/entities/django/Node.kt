/*
 * Models a named map point with an activity flag, converted from a NodeResponse and passed between
 * Android components as a Parcelable. The private companion Parceler writes id, name, position and
 * active in one fixed order and reads them back in that same order, so a field added or moved on
 * one side must be matched on the other.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.renvalix.bizkaimove.network.entities.django.NodeResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class Node(val id: Int,
                val name: String,
                val point: LatLng,
                var active: Boolean = false
): Parcelable {
    // Coordinates arrive as [longitude, latitude]
    constructor(nodeResponse: NodeResponse) : this(
            id = nodeResponse.id,
            name = nodeResponse.name,
            point = LatLng(nodeResponse.coord.coordinates[1], nodeResponse.coord.coordinates[0])
    )
    override fun describeContents(): Int = 0

    private companion object : Parceler<Node> {
        override fun create(parcel: Parcel): Node {
            val id = parcel.readInt()
            val name = parcel.readString().toString()
            val point = parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)
            // The flag is stored as a single byte, and only the value 1 reads back as true.
            val active = parcel.readByte().toInt() == 1
            return Node(id, name, point!!, active)
        }

        override fun Node.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeParcelable(point, flags)
            parcel.writeByte(if (active) 1 else 0)
        }
    }
}
