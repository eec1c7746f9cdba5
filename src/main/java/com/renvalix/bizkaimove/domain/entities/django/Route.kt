/*
 * Route models a stored route and can be built from a RouteResponse network object or restored
 * from a Parcel. The companion Parceler writes and reads the fields by hand in one fixed order.
 * Each nullable field is preceded by an int flag, 1 for present and 0 for absent, while the two
 * booleans are written as single bytes. Because create reads positionally, any field added,
 * removed or reordered must be changed identically in both write and create, or every later read
 * is misaligned.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.model.DirectionsRoute
import com.renvalix.bizkaimove.network.entities.django.RouteResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Many fields are var so the route can be filled in after it is built. Examples are path,
 * routeOptions, beacons and incidences. The parcel format below saves that later state too.
 */
@Parcelize
data class Route
(
    val id: Int,
    val name: String,
    val period: String,
    val hourInit: String,
    val hourEnd: String,
    var path: List<LatLng>?,
    var pathRaw: String? = null,
    var routeOptions: List<DirectionsRoute>? = null,
    var sensor: Boolean = false,
    var originBeacon: Beacon? = null,
    var destinationBeacon: Beacon? = null,
    var sensorPolyline: List<LatLng>? = null,
    var sensorRouteId: Int? = null,
    var beacons: List<Beacon>? = null,
    var incidences: List<RouteIncidence> = emptyList(),
    val tbIdOrigen: Int? = null,
    val tbIdDestino: Int? = null,
    val tbTimestamp: String? = null,
    val tbTdv: Float? = null,
    val tbNivel: Int? = null,
    val tbHayRetencion: Boolean? = null,
    val pathInitial: LatLng? = null,
    val pathFinal: LatLng? = null
) : Parcelable
{
    // Coordinates arrive as [longitude, latitude] pairs
    constructor (routeResponse: RouteResponse):this
    (
        routeResponse.id,
        routeResponse.name,
        routeResponse.notificationPeriod,
        routeResponse.hourInit,
        routeResponse.hourEnd,
        routeResponse.polyline.coordinates.map { coordinate -> LatLng(coordinate[1], coordinate[0]) },
        sensor = routeResponse.hasSensor,
        originBeacon = routeResponse.originBeacon?.let { Beacon(it) },
        destinationBeacon = routeResponse.destinationBeacon?.let { Beacon(it) },
        sensorPolyline = routeResponse.sensorPath?.path?.coordinates?.map { coordinate -> LatLng(coordinate[1], coordinate[0]) },
        sensorRouteId = routeResponse.sensorPath?.id,
        tbIdOrigen = routeResponse.tbIdOrigen,
        tbIdDestino = routeResponse.tbIdDestino,
        tbTimestamp = routeResponse.tbTimestamp,
        tbTdv = routeResponse.tbTdv,
        tbNivel = routeResponse.tbNivel,
        tbHayRetencion = routeResponse.tbHayRetencion,
        pathInitial = LatLng(routeResponse.polyline.coordinates.first()[1], routeResponse.polyline.coordinates.first()[0]),
        pathFinal = LatLng(routeResponse.polyline.coordinates.last()[1], routeResponse.polyline.coordinates.last()[0])
    )


    // This Parceler replaces the generated @Parcelize code, so its byte layout is the only one
    // used for Route.
    companion object : Parceler<Route> {
        // Reads back exactly what write produced, in the same order. A flag int of 1 means the
        // value follows, and anything else means it was written as absent.
        override fun create(parcel: Parcel): Route
        {
            val id = parcel.readInt()
            val name = parcel.readString().toString()
            val period = parcel.readString().toString()
            val hourInit = parcel.readString().toString()
            val hourEnd = parcel.readString().toString()
            // The list is read as nullable LatLng and then force-unwrapped. Any null element
            // stored in path therefore throws here.
            val path =  if (parcel.readInt() == 1) {
                val list = mutableListOf<LatLng?>()
                parcel.readList(list, LatLng::class.java.classLoader)
                list.map { it!! }
            } else null
            // An absent pathRaw comes back as an empty string, not null. A null written by write
            // reads back as "".
            val pathRaw =  if (parcel.readInt() == 1) parcel.readString().toString() else ""
            // routeOptions, sensorPolyline and beacons always come back as mutable lists. When the
            // flag is 0 the list is empty, so null on the writing side becomes an empty list here.
            val routeOptions = mutableListOf<DirectionsRoute>()
            if (parcel.readInt() == 1) {
                parcel.readList(routeOptions, DirectionsRoute::class.java.classLoader)
            }
            // The sensor flag is a single byte, matching writeByte in write. Reading an int here
            // would consume three bytes of the next field.
            val sensor =  parcel.readByte().toInt() == 1
            val originBeacon =  if (parcel.readInt() == 1) parcel.readParcelable<Beacon>(Beacon::class.java.classLoader) else null
            val destinationBeacon =  if (parcel.readInt() == 1) parcel.readParcelable<Beacon>(Beacon::class.java.classLoader) else null
            val sensorPolyline = mutableListOf<LatLng>()
            if (parcel.readInt() == 1) {
                parcel.readList(sensorPolyline, LatLng::class.java.classLoader)
            }
            val sensorRouteId =  if (parcel.readInt() == 1) parcel.readInt() else null
            val beacons = mutableListOf<Beacon>()
            if (parcel.readInt() == 1) {
                parcel.readList(beacons, Beacon::class.java.classLoader)
            }
            val incidences = mutableListOf<RouteIncidence>()
            // incidences has no presence flag because it is non-null, so the list is read
            // directly.
            parcel.readList(incidences, RouteIncidence::class.java.classLoader)
            val tbIdOrigen =  if (parcel.readInt() == 1) parcel.readInt() else null
            val tbIdDestino =  if (parcel.readInt() == 1) parcel.readInt() else null
            // As with pathRaw, an absent tbTimestamp is restored as "" rather than null.
            val tbTimestamp =  if (parcel.readInt() == 1) parcel.readString().toString() else ""
            val tbTdv =  if (parcel.readInt() == 1) parcel.readFloat() else null
            val tbNivel =  if (parcel.readInt() == 1) parcel.readInt() else null
            // Null and false were both written as byte 0, so a null tbHayRetencion is restored as
            // false.
            val tbHayRetencion =  parcel.readByte().toInt() == 1
            val pathInitial =  if (parcel.readInt() == 1) parcel.readParcelable<LatLng>(LatLng::class.java.classLoader) else null
            val pathFinal =  if (parcel.readInt() == 1) parcel.readParcelable<LatLng>(LatLng::class.java.classLoader) else null

            // The arguments are passed positionally, so their order must match the primary
            // constructor's parameter order.
            return Route(id, name, period, hourInit, hourEnd, path, pathRaw, routeOptions, sensor, originBeacon, destinationBeacon,
                sensorPolyline, sensorRouteId, beacons, incidences, tbIdOrigen, tbIdDestino, tbTimestamp, tbTdv, tbNivel, tbHayRetencion,
                pathInitial, pathFinal)
        }

        // Each nullable field is guarded so that the flag is written before the value. For
        // example, a sensorRouteId of 42 becomes the ints 1 then 42, and null becomes the single
        // int 0.
        override fun Route.write(parcel: Parcel, flags: Int)
        {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(period)
            parcel.writeString(hourInit)
            parcel.writeString(hourEnd)
            if (path != null)
            {
                parcel.writeInt(1)
                // writeList stores each LatLng with its class information, which is why create
                // supplies the LatLng class loader for readList.
                parcel.writeList(path)
            } else parcel.writeInt(0)
            if (pathRaw != null)
            {
                parcel.writeInt(1)
                parcel.writeString(pathRaw)
            } else parcel.writeInt(0)
            if (routeOptions != null)
            {
                parcel.writeInt(1)
                parcel.writeList(routeOptions)
            } else parcel.writeInt(0)
            // This must stay a byte to match readByte in create.
            parcel.writeByte((if (sensor) 1 else 0).toByte())
            if (originBeacon != null)
            {
                parcel.writeInt(1)
                parcel.writeParcelable(originBeacon, flags)
            } else parcel.writeInt(0)
            if (destinationBeacon != null)
            {
                parcel.writeInt(1)
                parcel.writeParcelable(destinationBeacon, flags)
            } else parcel.writeInt(0)
            if (sensorPolyline != null)
            {
                parcel.writeInt(1)
                parcel.writeList(sensorPolyline)
            } else parcel.writeInt(0)
            if (sensorRouteId != null)
            {
                parcel.writeInt(1)
                // The !! is needed because sensorRouteId is a var and cannot be smart-cast after
                // the null check.
                parcel.writeInt(sensorRouteId!!)
            } else parcel.writeInt(0)
            if (beacons != null)
            {
                parcel.writeInt(1)
                parcel.writeList(beacons)
            } else parcel.writeInt(0)
            // This is written with no flag, matching the flag-less read in create, and relies on
            // incidences being non-null.
            parcel.writeList(incidences)
            if (tbIdOrigen != null)
            {
                parcel.writeInt(1)
                parcel.writeInt(tbIdOrigen)
            } else parcel.writeInt(0)
            if (tbIdDestino != null)
            {
                parcel.writeInt(1)
                parcel.writeInt(tbIdDestino)
            } else parcel.writeInt(0)
            if (tbTimestamp != null)
            {
                parcel.writeInt(1)
                parcel.writeString(tbTimestamp)
            } else parcel.writeInt(0)
            if (tbTdv != null)
            {
                parcel.writeInt(1)
                parcel.writeFloat(tbTdv)
            } else parcel.writeInt(0)
            if (tbNivel != null)
            {
                parcel.writeInt(1)
                parcel.writeInt(tbNivel)
            } else parcel.writeInt(0)
            // A Boolean? is collapsed to one byte, so only true survives as true.
            parcel.writeByte((if (tbHayRetencion == true) 1 else 0).toByte())
            if (pathInitial != null)
            {
                parcel.writeInt(1)
                parcel.writeParcelable(pathInitial, flags)
            } else parcel.writeInt(0)
            if (pathFinal != null)
            {
                parcel.writeInt(1)
                parcel.writeParcelable(pathFinal, flags)
            } else parcel.writeInt(0)
        }
    }
    // Zero declares that no file descriptors are carried in the parcel.
    override fun describeContents(): Int = 0
}
