/*
 * Groups a camera's images behind one map marker, with Spanish and Basque titles for the group and
 * for each image, and makes the group Parcelable. The secondary constructor builds it from a
 * response. It resolves each image's title by searching a second list of responses, and it sets
 * the marker's position and locale-dependent title. Parcelling goes through write and create in
 * the companion, which put a presence flag before each nullable value. Both must keep the same
 * field order.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.network.entities.django.CameraResponse

data class CameraGroup(
    val id: Int?,
    val groupTitleEs: String,
    val groupTitleEu: String,
    val images: List<String>?,
    val titlesEs: List<String>?,
    val titlesEu: List<String>?,
    val marker: MarkerOptions,
    val zoom: Int
): Parcelable {

    /**
     * For each image file name, the per-image title comes from the first response in
     * camerasForTitles whose file equals it, or falls back to the file name. For example, images
     * ["a.jpg","b.jpg"] with only "a.jpg" matched give ["Title A","b.jpg"]. camera.zoom!! throws
     * NullPointerException when the response has no zoom.
     */
    constructor(camera: CameraResponse, camerasForTitles: List<CameraResponse>) : this(
        camera.id,
        camera.title,
        camera.titleEU,
        camera.images?.map { it },
        camera.images?.map { camerasForTitles.firstOrNull { camera -> camera.file == it }?.title ?: it },
        camera.images?.map { camerasForTitles.firstOrNull { camera -> camera.file == it }?.titleEU ?: it },
        MarkerOptions().apply {
            // The code treats coordinates[1] as latitude and coordinates[0] as longitude. A list
            // with fewer than two entries throws IndexOutOfBoundsException.
            position(
                LatLng(
                    camera.coord.coordinates[1].toDouble(),
                    camera.coord.coordinates[0].toDouble()
                )
            )
            // The Basque title is used only when the first application locale's language is "eu".
            // With no application locales set, get(0) is null and the Spanish title is used.
            title(if(AppCompatDelegate.getApplicationLocales().get(0)?.language == "eu")
                camera.titleEU
            else
                camera.title)
        },
        camera.zoom!!
    )

    companion object {

        // @JvmField exposes CREATOR as a static field, which is where Android looks for the
        // creator when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<CameraGroup> = object : Parcelable.Creator<CameraGroup> {
            override fun createFromParcel(parcel: Parcel): CameraGroup = CameraGroup.create(parcel)
            override fun newArray(size: Int): Array<CameraGroup?> = arrayOfNulls(size)
        }

        // Reads values in the order write emits them. A flag of 0 still leaves an empty ArrayList,
        // so a null list comes back as an empty list after a round trip.
        fun create(parcel: Parcel): CameraGroup {
            // Each nullable value is preceded by a presence flag (1 = present)
            val id = parcel.let { if(it.readInt() == 1) it.readInt() else null }
            val groupTitleEs = parcel.readString().toString()
            val groupTitleEu = parcel.readString().toString()
            val images = ArrayList<String>()
            parcel.let {
                if(it.readInt() == 1) it.readStringList(images)
            }
            val titlesEs = ArrayList<String>()
            parcel.let {
                if(it.readInt() == 1) it.readStringList(titlesEs)
            }
            val titlesEu = ArrayList<String>()
            parcel.let {
                if(it.readInt() == 1) it.readStringList(titlesEu)
            }
            // The marker is restored through its own Parcelable creator. The later marker!! throws
            // if a null marker was read.
            val marker = parcel.readParcelable<MarkerOptions>(MarkerOptions::class.java.classLoader)
            val zoom = parcel.readInt()
            return CameraGroup(id, groupTitleEs, groupTitleEu, images, titlesEs, titlesEu, marker!!, zoom)
        }

        // Each nullable value is written as flag 1 followed by the value, or as flag 0 alone,
        // which matches the checks in create.
        fun write(cameraG: CameraGroup, parcel: Parcel, flags: Int) {
            cameraG.id?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run { parcel.writeInt(0) }
            parcel.writeString(cameraG.groupTitleEs)
            parcel.writeString(cameraG.groupTitleEu)
            cameraG.images?.let{
                parcel.writeInt(1)
                parcel.writeStringList(it)
            } ?: run { parcel.writeInt(0) }
            cameraG.titlesEs?.let{
                parcel.writeInt(1)
                parcel.writeStringList(it)
            } ?: run { parcel.writeInt(0) }
            cameraG.titlesEu?.let{
                parcel.writeInt(1)
                parcel.writeStringList(it)
            } ?: run { parcel.writeInt(0) }
            // flags are passed through so the marker parcels itself under the same write
            // conditions as the enclosing call.
            parcel.writeParcelable(cameraG.marker, flags)
            parcel.writeInt(cameraG.zoom)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Delegates to the companion so that the write format sits beside the matching create.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(this, parcel, flags)
    }
}
