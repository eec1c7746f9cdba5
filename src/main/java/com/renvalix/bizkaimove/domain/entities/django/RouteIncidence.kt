/*
 * Holds a route alert's id, type and reference, each with an optional EU variant, copied from a
 * RouteAlertResponse and parcelled by a private Parceler. Write and create must agree on the field
 * order id, type, typeEU, reference, referenceEU, and on the int flag that comes before each
 * nullable field.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteIncidence(
        val id: String,
        val type: String,
        val typeEU: String?,
        val reference: String,
        val referenceEU: String?
) : Parcelable {
    constructor(routeAlertResponse: RouteAlertResponse): this(
            id = routeAlertResponse.id,
            type = routeAlertResponse.type,
            typeEU = routeAlertResponse.typeEU,
            reference = routeAlertResponse.reference,
            referenceEU = routeAlertResponse.referenceEU
    )
    private companion object : Parceler<RouteIncidence> {
        // Nullable fields are preceded by a presence flag (1 = present)
        override fun create(parcel: Parcel): RouteIncidence {
            val id = parcel.readString().toString()
            val type = parcel.readString().toString()
            // When the flag is 0, no string follows and typeEU is rebuilt as an empty string
            // rather than null, so a null typeEU reads back as "".
            val typeEU = if(parcel.readInt() == 1) parcel.readString().toString() else ""
            val reference = parcel.readString().toString()
            // Uses the same flag scheme as typeEU, so a null referenceEU also reads back as an
            // empty string.
            val referenceEU = if(parcel.readInt() == 1) parcel.readString().toString() else ""
            return RouteIncidence(id, type, typeEU, reference, referenceEU)
        }

        override fun RouteIncidence.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
            // The flag is written even when the value is null, because create reads an int before
            // it decides whether a string follows.
            if(typeEU != null) {
                parcel.writeInt(1)
                parcel.writeString(typeEU)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(reference)
            if(referenceEU != null) {
                parcel.writeInt(1)
                parcel.writeString(referenceEU)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0
}
