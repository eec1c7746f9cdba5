/*
 * Turns a pair of network responses into a map-ready alert that can be passed between Android
 * components through a Parcel. The secondary constructor takes the origin, destination and delay
 * from the alert response, and the line geometry from the section response. The companion Parceler
 * replaces the code Parcelize would generate, so create must read the fields in exactly the order
 * write stores them.
 */
package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.renvalix.bizkaimove.network.entities.django.AlertResponse
import com.renvalix.bizkaimove.network.entities.django.SectionOfAlertResponse
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class Alert(val id:String, val waitingTime:Int
                 , val polyline: PolylineOptions, val origin:String, val destination:String) : Parcelable {

    /**
     * The id joins the origin and destination toponimo with an underscore, so origin A and
     * destination B give A_B, and two alerts on the same pair share an id. roundToInt rounds ties
     * up, so a dif of 4.5 gives 5, and a NaN dif throws. A point [-2.93, 43.26] becomes
     * LatLng(43.26, -2.93).
     */
    constructor(alertResponse: AlertResponse, sectionOfAlertResponse:SectionOfAlertResponse):this(id = "${alertResponse.origin.toponimo}_${alertResponse.destination.toponimo}",
                                                                                                  waitingTime = alertResponse.dif.roundToInt(),
                                                                                                  polyline = PolylineOptions().apply {
                                                                                                      //Las coordenadas llegan como [longitud, latitud]
                                                                                                      addAll(sectionOfAlertResponse.polyline.coordinates.map { point ->
                                                                                                          LatLng(point[1], point[0])
                                                                                                      })
                                                                                                  },
                                                                                                  origin = alertResponse.origin.toponimo,
                                                                                                  destination = alertResponse.destination.toponimo)

    private companion object : Parceler<Alert> {

        // Reads a string, an int, a parcelable and two more strings. toString() turns a null
        // string into the text "null", and a missing polyline throws on !!.
        override fun create(parcel: Parcel) = Alert(
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readParcelable<PolylineOptions>(PolylineOptions::class.java.classLoader)!!,
                parcel.readString().toString(),
                parcel.readString().toString())

        /**
         * Esta función sustituye al writeToParcel parametrizando el objeto Alert, de esta manera estamos externalizando
         * la forma de serialización del objeto quitando esa obligación del propio objeto
         */
        override fun Alert.write(parcel: Parcel, flags: Int) =
                with(parcel) {
                    writeString(id)
                    writeInt(waitingTime)
                    writeParcelable(polyline,flags)
                    writeString(origin)
                    writeString(destination)
                }
    }
}
