/*
 * Defines the camera record used both as a Room row and as a Parcelable passed between Android
 * components. A camera is built from a CameraResponse, which fills both the text coordinates and
 * the LatLng and marker copies of the same point. Room stores latLng and marker through the two
 * converters, while the DAO matches rows by the latitude and longitude strings. A hand-written
 * Parceler replaces the generated parcel code, and it must write and read fields in one fixed
 * order.
 */
package com.renvalix.bizkaimove.domain.entities.bizkaimove

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.domain.database.converters.LatLngConverter
import com.renvalix.bizkaimove.domain.database.converters.MarkerConverter
import com.renvalix.bizkaimove.network.entities.django.CameraResponse

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Entity(tableName = "Camera")
@TypeConverters(LatLngConverter::class, MarkerConverter::class)
@Parcelize
data class Camera(
    val titleEs: String,
    val titleEu: String,
    val latitude: String,
    val longitude: String,
    val roadStart: String,
    val roadDestination: String,
    val image: String,
    val zoom: Int?,
    val latLng: LatLng,
    val marker: MarkerOptions,
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var favorite: Boolean = false,
    val active: Boolean,
    val cdcamera: Int?,
    val origin: String?,
    val directionEs: String?,
    val directionEu: String?,
    val pkm: Float?,
    val road: String?,
) : Parcelable {

    /**
     * The response coordinates hold longitude at index 0 and latitude at index 1, so for [-2.9,
     * 43.2] latitude becomes "43.2" and longitude "-2.9"; favorite is left at false.
     */
    constructor(camera: CameraResponse) : this(
        camera.title,
        camera.titleEU,
        "${camera.coord.coordinates[1].toDouble()}",
        "${camera.coord.coordinates[0].toDouble()}",
        "${camera.left}",
        "${camera.right}",
        "${camera.file}",
        camera.zoom,
        LatLng(camera.coord.coordinates[1].toDouble(), camera.coord.coordinates[0].toDouble()),
        MarkerOptions().apply {
            // The marker is titled with camera.title, the same value passed as titleEs.
            position(LatLng(camera.coord.coordinates[1].toDouble(), camera.coord.coordinates[0].toDouble()))
            title(camera.title)
        },
        camera.id,
        active = camera.activa,
        cdcamera = camera.cdcamara,
        origin = camera.origen,
        directionEs = camera.sentido,
        directionEu = camera.sentidoEU,
        pkm = camera.pkm,
        road = camera.carretera,
    )

    // Nullable values are written with a leading presence flag (1 = present, 0 = absent)
    private companion object : Parceler<Camera> {

        // Reads fields in exactly the order Camera.write writes them; any field added, removed or
        // reordered on one side must change on the other, or every later read is misaligned.
        override fun create(parcel: Parcel): Camera {
            val titleEs = parcel.readString()
            val titleEu = parcel.readString()
            val latitude = parcel.readString()
            val longitude = parcel.readString()
            val roadStart = parcel.readString()
            val roadDestination = parcel.readString()
            val image = parcel.readString()
            // A flag of 1 means a value follows; any other flag means null, and nothing more is
            // read for this field.
            val zoom = if (parcel.readInt() == 1) parcel.readInt() else null
            // If the LatLng cannot be read, the camera falls back to 0.0, 0.0 instead of failing.
            val latLng = try {
                parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)
            } catch (e: Exception) {
                LatLng(0.0, 0.0)
            }
            val marker = try {
                parcel.readParcelable<MarkerOptions>(MarkerOptions::class.java.classLoader)
            } catch (e: Exception) {
                MarkerOptions()
            }
            val id = if (parcel.readInt() == 1) parcel.readInt() else null
            // Booleans travel as one byte, and only 1 reads as true.
            val favorite = parcel.readByte() == 1.toByte()
            val active = parcel.readByte() == 1.toByte()
            val cdcamera = if (parcel.readInt() == 1) parcel.readInt() else null
            // An absent string comes back as an empty string, not null, so a null origin,
            // direction or road turns into "" after one round trip.
            val origin = if (parcel.readInt() == 1) parcel.readString().toString() else ""
            val directionEs = if (parcel.readInt() == 1) parcel.readString().toString() else ""
            val directionEu = if (parcel.readInt() == 1) parcel.readString().toString() else ""
            val pkm = if (parcel.readInt() == 1) parcel.readFloat() else null
            val road = if (parcel.readInt() == 1) parcel.readString().toString() else ""
            // The required fields throw NullPointerException here if the parcel held null for
            // them.
            return Camera(
                titleEs!!,
                titleEu!!,
                latitude!!,
                longitude!!,
                roadStart!!,
                roadDestination!!,
                image!!,
                zoom,
                latLng!!,
                marker!!,
                id,
                favorite,
                active,
                cdcamera,
                origin,
                directionEs,
                directionEu,
                pkm,
                road,
            )
        }

        // This is the mirror of create: the order of writes here is the wire format.
        override fun Camera.write(parcel: Parcel, flags: Int) {
            parcel.writeString(titleEs)
            parcel.writeString(titleEu)
            parcel.writeString(latitude)
            parcel.writeString(longitude)
            parcel.writeString(roadStart)
            parcel.writeString(roadDestination)
            parcel.writeString(image)
            if (zoom != null) {
                parcel.writeInt(1)
                parcel.writeInt(zoom)
            } else {
                parcel.writeInt(0)
            }
            // The flags argument is passed on unchanged to the nested parcelables.
            parcel.writeParcelable(latLng, flags)
            parcel.writeParcelable(marker, flags)
            if (id != null) {
                parcel.writeInt(1)
                // id is a var, so Kotlin cannot smart-cast it after the null check, hence the !!.
                parcel.writeInt(id!!)
            } else {
                parcel.writeInt(0)
            }
            // favorite is written before active, and create reads them in that order.
            parcel.writeByte((if (favorite) 1 else 0).toByte())
            parcel.writeByte((if (active) 1 else 0).toByte())
            if (cdcamera != null) {
                parcel.writeInt(1)
                parcel.writeInt(cdcamera)
            } else {
                parcel.writeInt(0)
            }
            if (origin != null) {
                parcel.writeInt(1)
                parcel.writeString(origin)
            } else {
                parcel.writeInt(0)
            }
            if (directionEs != null) {
                parcel.writeInt(1)
                parcel.writeString(directionEs)
            } else {
                parcel.writeInt(0)
            }
            if (directionEu != null) {
                parcel.writeInt(1)
                parcel.writeString(directionEu)
            } else {
                parcel.writeInt(0)
            }
            if (pkm != null) {
                parcel.writeInt(1)
                parcel.writeFloat(pkm)
            } else {
                parcel.writeInt(0)
            }
            // road is the last field; anything appended after it must also be appended at the end
            // of create.
            if (road != null) {
                parcel.writeInt(1)
                parcel.writeString(road)
            } else {
                parcel.writeInt(0)
            }
        }
    }
}
