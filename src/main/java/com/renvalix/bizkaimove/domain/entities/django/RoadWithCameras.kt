/*
 * Pairs a road name with the cameras on it, built from a RoadWithCameraResponse. A private
 * Parceler writes the name and then the camera list, and reads them back in that same order.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.network.entities.django.RoadWithCameraResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoadWithCameras(
        val name: String,
        val cameras: List<Camera>
) : Parcelable {
    // Only active cameras are kept
    constructor(roadWithCameraResponse: RoadWithCameraResponse) : this(
            name = roadWithCameraResponse.name,
            cameras = roadWithCameraResponse.cameras.filter { c -> c.activa }.map { r -> Camera(r) }
    )

    private companion object : Parceler<RoadWithCameras> {
        override fun create(parcel: Parcel): RoadWithCameras {
            val name = parcel.readString().toString()
            val cameras = mutableListOf<Camera>()
            // readList fills the empty list with the elements that writeList emitted, loading them
            // through Camera's class loader.
            parcel.readList(cameras, Camera::class.java.classLoader)
            return RoadWithCameras(
                name = name,
                cameras = cameras
            )
        }

        override fun RoadWithCameras.write(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeList(cameras)
        }
    }

    override fun describeContents(): Int = 0
}
