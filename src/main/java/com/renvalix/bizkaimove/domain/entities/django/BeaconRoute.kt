/*
 * Holds a beacon path as a list of LatLng points along with its free-flow value. It is built from
 * BeaconPaths and parcelled by a custom Parceler. write and create must keep the same field order:
 * int, string, list, float.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.renvalix.bizkaimove.network.entities.django.BeaconPaths
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class BeaconRoute(val id:Int, val newId:String?, val path: List<LatLng>, val tdvFlujoLibre: Float) : Parcelable{

    //Las coordenadas llegan como [longitud, latitud]
    constructor(beaconPath: BeaconPaths) : this(id = beaconPath.id,
            newId = beaconPath.newId, path = beaconPath.path.coordinates.map { point ->
                LatLng(point[1], point[0])
            },
                tdvFlujoLibre = beaconPath.tdvFlujoLibre
           )

    private companion object : Parceler<BeaconRoute> {

        // newId stays nullable here, so a null written by writeString comes back as null. The path
        // is filled into a fresh ArrayList by readList, which uses LatLng's class loader to
        // rebuild each point.
        override fun create(parcel: Parcel) = BeaconRoute(
                parcel.readInt(),
                parcel.readString(),
                ArrayList<LatLng>().apply { parcel.readList(this, LatLng::class.java.classLoader) },
                parcel.readFloat()
        )

        override fun BeaconRoute.write(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(id)
                writeString(newId)
                writeList(path)
                writeFloat(tdvFlujoLibre)
            }
        }
    }
}
