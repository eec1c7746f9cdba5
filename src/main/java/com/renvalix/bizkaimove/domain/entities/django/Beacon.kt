/*
 * Holds a named beacon position built from a BeaconDto and passed through a Parcel by a
 * hand-written Parceler. Its create reads the name, id and LatLng in the same order write stores
 * them.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.renvalix.bizkaimove.network.entities.django.BeaconDto
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class Beacon(val name: String, val id: String, val latLng: LatLng) : Parcelable {

    //Las coordenadas llegan como [longitud, latitud]
    constructor(beacon: BeaconDto) : this(beacon.toponimo, beacon.id
            , LatLng(beacon.coord.coordinates[1], beacon.coord.coordinates[0]))

    private companion object : Parceler<Beacon> {

        // A null string read back becomes the text "null" through toString(), and a missing LatLng
        // throws on !!.
        override fun create(parcel: Parcel) = Beacon(parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)!!)

        override fun Beacon.write(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(name)
            writeString(id)
            writeParcelable(latLng, flags)
        }
    }
}
