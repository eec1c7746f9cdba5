/*
 * Holds one road incidence as a map pin, built from a network IncidenceResp whose strings become a
 * drawable choice, a LatLng and a PDF flag. Marker options come from the position and type when an
 * instance is made, and the PDF helpers build a file name and download address from the id. A
 * custom Parceler writes and reads the nine constructor fields in one fixed order, so both sides
 * must change together.
 */
package com.renvalix.bizkaimove.domain.entities.bizkaimove

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.network.entities.bizkaimove.IncidenceResp
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.util.UrlsConfigUtil

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class Incidence(
    val id: String,
    val type: String,
    val reference: String,
    val orientation: String,
    val pk: String,
    val road: String,
    @DrawableRes val markerId: Int,
    val latLng: LatLng,
    val pdf: Boolean
) : Parcelable {
    // The pin drawable depends on the incidence kind and on whether a PDF is available
    constructor(incidence: IncidenceResp) : this(
        incidence.id,
        incidence.type,
        incidence.reference,
        incidence.orientation,
        incidence.pk,
        incidence.road,
        if (incidence.type == IncidenceViewModel.ROAD_WORK)
            if (incidence.elPdf.equals("OK", ignoreCase = true)) R.drawable.ic_marker_road_work_map_pdf else R.drawable.ic_marker_road_work_map
        else
            if (incidence.elPdf.equals("OK", ignoreCase = true)) R.drawable.ic_marker_incidence_map_pdf else R.drawable.ic_marker_incidence_map,
        LatLng(incidence.yCoordinate.toDouble(), incidence.xCoordinate.toDouble()),
        incidence.elPdf.equals("OK", ignoreCase = true)
    )

    /**
     * Built from latLng and type on each constructor call, including the one in create, because it
     * is not written to the parcel.
     */
    val marker: MarkerOptions = MarkerOptions().apply {
        this.position(latLng)
        title(type)
    }

    fun getDownloadLink(ctx: Context): String {
        // Appends pdf/<id>.pdf to the configured base address, so id abc gives the base followed
        // by "pdf/abc.pdf".
        return UrlsConfigUtil.getProperty(
            ctx,
            UrlsConfigUtil.Companion.PropertyOptions.BIZKAIMOVE_URL
        ) + "pdf/$id.pdf"
    }

    fun getPdfFileName(): String {
        return "$id.pdf"
    }

    override fun describeContents(): Int {
        return 0
    }

    private companion object : Parceler<Incidence> {
        override fun create(parcel: Parcel): Incidence {
            return Incidence(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readParcelable(LatLng::class.java.classLoader)!!,
                parcel.readByte() == 1.toByte()
            )
        }

        override fun Incidence.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeString(reference)
            parcel.writeString(orientation)
            parcel.writeString(pk)
            parcel.writeString(road)
            parcel.writeInt(markerId)
            parcel.writeParcelable(latLng, flags)
            parcel.writeByte(if (pdf) 1 else 0)
        }
    }
}
