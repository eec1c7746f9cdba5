/*
 * Holds one origin-to-destination travel-time record and lets it move between Android components
 * as a Parcelable. The secondary constructor copies a network response into it field for field.
 * writeToParcel and createFromParcel must handle the nine fields in the same sequence, with ints
 * and strings interleaved, or values land in the wrong properties.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.renvalix.bizkaimove.network.entities.django.BeaconsTripTimeResponse

data class BeaconsTripTime(
    val idOrigen: Int,
    val idDestino: Int,
    val origen: String,
    val destino: String,
    val flujoLibre: Int,
    val timestamp: String,
    val tiempoActual: Int,
    val valorA: Int,
    val valorB: Int
): Parcelable {

    /**
     * Copies each response value into the property of the same position, with no conversion or
     * validation.
     */
    constructor(beaconsTripTimeResponse: BeaconsTripTimeResponse): this(
        beaconsTripTimeResponse.idOrigen,
        beaconsTripTimeResponse.idDestino,
        beaconsTripTimeResponse.origen,
        beaconsTripTimeResponse.destino,
        beaconsTripTimeResponse.flujoLibre,
        beaconsTripTimeResponse.timestamp,
        beaconsTripTimeResponse.tiempoActual,
        beaconsTripTimeResponse.valorA,
        beaconsTripTimeResponse.valorB
    )

    companion object CREATOR : Parcelable.Creator<BeaconsTripTime> {

        // Reads in exactly the order writeToParcel writes. readString().toString() turns a null
        // string into the text "null" rather than failing.
        override fun createFromParcel(parcel: Parcel): BeaconsTripTime =
            BeaconsTripTime(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        // Creates an all-null array that the framework fills when it unparcels arrays of this
        // type.
        override fun newArray(size: Int): Array<BeaconsTripTime?> =
            arrayOfNulls(size)
    }

    /**
     * Field order here is the wire format; any field added or moved must change createFromParcel
     * in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idOrigen)
        parcel.writeInt(idDestino)
        parcel.writeString(origen)
        parcel.writeString(destino)
        parcel.writeInt(flujoLibre)
        parcel.writeString(timestamp)
        parcel.writeInt(tiempoActual)
        parcel.writeInt(valorA)
        parcel.writeInt(valorB)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
