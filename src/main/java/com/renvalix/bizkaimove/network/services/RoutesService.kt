package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.entities.django.BeaconDto
import com.renvalix.bizkaimove.network.entities.django.BeaconsRouteResponse
import com.renvalix.bizkaimove.network.entities.django.NewRouteResponse
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import com.renvalix.bizkaimove.network.entities.django.RouteResponse
import com.renvalix.bizkaimove.network.entities.django.TripTimeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method makes its request as soon as it is called and returns a typed flow of the body. A
 * non-2xx status or a thrown exception gives the flow of its branch (see the RoutesService*,
 * Emit* and Empty* pieces): most emit nothing, some emit an empty list or false.
 */
class RoutesService(private val djangoApi: DjangoApi) {

    /** Returns all beacons */
    suspend fun beacons(token: String): Flow<List<BeaconDto>>{
        try {
            val response = this.djangoApi.beacons(token)
            // isSuccessful covers status codes 200 to 299 only. Redirect and error codes take the
            // else branch.
            if (response.raw().isSuccessful) {
                // The body was already parsed by Retrofit; the flow only emits it when collected.
                return flow { emitBeacons(response) }
            } else {
                return flow { emptyBeacons3() }
            }
        } catch (ex: Exception) {
            // An exception with a null message is not logged at all. Either way, the caller gets
            // a flow that emits nothing.
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emptyBeacons5() }
        }
    }
    
    /** 
    * Returns all beacons lying down between two given points
    * @param token user token
    * @param origin origin point
    * @param destination destination point
    */
    suspend fun beaconsRoute(token: String, origin: String, destination: String): Flow<BeaconsRouteResponse> {
        try {
            val response = this.djangoApi.beaconsRoute(token = token, origin = origin, destination = destination)
            if (response.raw().isSuccessful) {
                return flow { emitBeaconsRoute(response) }
            } else {
                return flow { emptyBeaconsRoute3() }
            }
        } catch (ex: Exception) {
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emptyBeaconsRoute5() }
        }
    }
    
    /** Returns route incidences */
    suspend fun routeIncidences(token: String): Flow<List<RouteAlertResponse>>{
        try {
            val response = this.djangoApi.routeAlerts(token)
            if (response.raw().isSuccessful) {
                return flow { routeIncidences(response) }
            } else {
                return flow { routeIncidencesStep3() }
            }
        } catch (ex: Exception) {
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { routeIncidencesStep5() }
        }
    }

    /** 
    * Returns routes linked to current user
    * @param token user token
    */
    suspend fun routes(token: String): Flow<List<RouteResponse>> {
        try{
            val response = this.djangoApi.routes(token)
            if (response.raw().isSuccessful){
                return flow { emitRouteList(response) }
            }else{
                return flow { routesStep3() }
            }
        }catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { routesStep5() }
        }
    }

    /** 
    * Returns trip time between two beacons and route info for a given route
    * @param token user token
    * @param route desired route 
    */
    suspend fun beaconsTripTime(token: String, route: Route): Flow<TripTimeResponse> {
        try{
            // A route without a sensor has no beacons to time. It emits nothing and makes no
            // request.
            if(!route.sensor){
                return flow { emptyTripTime3() }
            }
            // These non-null assertions assume every sensor route has both beacons and a sensor
            // route id. If any is null, the NullPointerException is caught below and the flow
            // emits nothing.
            val response = this.djangoApi.getTime(
                                                 idBalizaOrigen = route.originBeacon!!.id,
                                                 idBalizaDestino = route.destinationBeacon!!.id,
                                                 idRecorrido = route.sensorRouteId!!,
                                                 token = token
            )
            if (response.raw().isSuccessful){
                return flow { emitTripTime(response) }
            }else{
                return flow { emptyTripTime4() }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emptyTripTime6() }
        }
    }

    /** 
    * Returns nearest beacons related to a given point
    * @param token user token
    * @param point user location
    */
    suspend fun nearBeacons(token: String, point: LatLng): Flow<List<BeaconDto>>{
        try{
            // The point is sent as a GeoJSON-style Point with latitude first, then longitude. For
            // example, a LatLng of (43.2, -2.9) becomes
            // {"type":"Point","coordinates":[43.2,-2.9]}.
            val jsonPoint = JsonObject()
                        jsonPoint.addProperty("type", "Point")
                        val coordinates = JsonArray()
                        coordinates.add(point.latitude)
                        coordinates.add(point.longitude)
                        jsonPoint.add("coordinates", coordinates)
                        val rawPoint = jsonPoint.toString()
            val response = this.djangoApi.nearBeacons(token = token, point = rawPoint)
            if(response.raw().isSuccessful) {
                // 204: no beacons near the given point
                if(response.raw().code == 204){
                    // "Nothing nearby" is emitted as an empty list.
                    return flow { nearBeacons2() }
                }else{
                    return flow { nearBeacons(response) }
                }
            }else{
                return flow { nearBeacons4() }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { nearBeacons6() }
        }
    }
   
    /** 
    * Creates a new basic route according to given parameters
    * @param token user token
    * @param rawPointList coordinates (origin and destination)
    * @param name route name
    * @param period desired frequency
    * @param hourInit hour to init seeking route points
    * @param hourEnd ending hour for route seeking
    */
    suspend fun createRoute(token: String, name: String, period: String, hourInit: String, hourEnd: String, rawPointList: String): Flow<RouteResponse>{
        try{
            // rawPointList is forwarded as-is, so it must already be serialised the way the server
            // expects. No validation happens here.
            val response = this.djangoApi.createRoute(
                token = token,
                name = name,
                rawPointList = rawPointList,
                period = period,
                hourInit = hourInit,
                hourEnd = hourEnd
            )
            if(response.raw().isSuccessful){
                return flow { emitCreateRoute(response) }
            }else{
                return flow { emptyCreateRoute3() }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emptyCreateRoute5() }
        }
    }
    
    /** 
    * Creates a new monitorized route according to given parameters
    * @param token user token
    * @param rawPointList coordinates (origin and destination)
    * @param name route name
    * @param period desired frequency
    * @param hourInit hour to init seeking route points
    * @param hourEnd ending hour for route seeking
    * @param originBeacon origin point
    * @param destinationBeacon destination point
    * @param beaconPath beacons related with route
    */
    suspend fun createRouteSensor(token: String, name: String, period: String, hourInit: String, hourEnd: String, 
                                  rawPointList: String, originBeacon: String, destinationBeacon: String, beaconPath: String): Flow<RouteResponse> {
        try{
            // beaconPath is sent as the monitorized route field. originBeacon and
            // destinationBeacon are passed through unchecked, as are the other strings.
            val response = this.djangoApi.createRouteSensor(
                token = token,
                name = name,
                rawPointList = rawPointList,
                period = period,
                hourInit = hourInit,
                hourEnd = hourEnd,
                originBeacon = originBeacon,
                destinationBeacon = destinationBeacon,
                beaconPath = beaconPath
            )
            if(response.raw().isSuccessful){
                return flow { emitCreateRouteSensor(response) }
            }else{
                return flow { createRouteSensor3() }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { createRouteSensor5() }
        }
    }

    /** 
    * Updates a given route according to given parameters
    * @param token user token
    * @param routeId route id
    * @param name new route name
    * @param period new desired frequency
    * @param hourInit new hour to init seeking route points
    * @param hourEnd new ending hour for route seeking
    */
    suspend fun editRoute(token: String, routeId: String, name: String, period: String, hourInit: String, hourEnd: String): Flow<NewRouteResponse> {
        try{
                // routeId is sent as a String, while deleteRoute takes an Int id.
                val response = this.djangoApi.editRoute(
                    id = routeId,
                    token = token,
                    name = name,
                    period = period,
                    hourInit = hourInit,
                    hourEnd = hourEnd
                )
            if(response.raw().isSuccessful) {
                return flow { editRoute(response) }
            }else{
                return flow { editRoute3() }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { editRoute5() }
        }
    }

    /** 
    * Deletes a given route according to its id
    * @param token user token
    * @param id desired route id
    */
    suspend fun deleteRoute(token: String, id: Int): Flow<Boolean> {
        try {
            val response = this.djangoApi.deleteRoute(
                routeId = id,
                token = token
            )
            if(response.raw().isSuccessful){
                // A successful delete emits true only when the server returns a body; a 204 with
                // no content emits nothing.
                return flow { deleteRoute(response) }
            }else{
                return flow { deleteRoute3() }
            }
        }catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { deleteRoute5() }
        }
    }
}
