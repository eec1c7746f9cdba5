/*
 * Holds one road point with a title, a status flag and a position, built from a VialityResponse;
 * marker options are derived when an instance is made, and a custom Parceler writes and reads the
 * three fields in matching order.
 */
package com.renvalix.bizkaimove.domain.entities.bizkaimove

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.network.entities.bizkaimove.VialityResponse

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class Viality(
    val title: String,
    val status: Boolean,
    val latLng: LatLng
) : Parcelable {
    constructor(viality: VialityResponse) : this(
        viality.title,
        viality.status == 0,
        LatLng(viality.latitude.toDouble(), viality.longitude.toDouble())
    )

    /**
     * Rebuilt on every constructor call, including the one in create, because it is not parceled.
     */
    val marker: MarkerOptions = MarkerOptions().apply {
        this.position(latLng)
        this.title(this@Viality.title)
    }

    override fun describeContents(): Int {
        return 0
    }

    private companion object : Parceler<Viality> {
        override fun create(parcel: Parcel): Viality {
            return Viality(
                parcel.readString().toString(),
                parcel.readByte() == 1.toByte(),
                parcel.readParcelable(LatLng::class.java.classLoader)!!
            )
        }

        override fun Viality.write(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeByte(if (status) 1 else 0)
            parcel.writeParcelable(latLng, flags)
        }
    }
}
