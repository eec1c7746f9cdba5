package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.network.api.DjangoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method makes its request as soon as it is called and wraps the outcome in a one-element
 * flow. Any non-2xx status or thrown exception becomes Result.NetworkError. The body is passed on
 * as a raw string, which may be null.
 */
class RoutesService(private val djangoApi: DjangoApi) {

    /** Returns all beacons */
    suspend fun beacons(token: String): Flow<*>{
        try {
            val response = this.djangoApi.beacons(token)
            // isSuccessful covers status codes 200 to 299 only. Redirect and error codes take the
            // NetworkError branch.
            if (response.raw().isSuccessful) {
                // The body is read inside the flow block, so it is read only when the flow is
                // collected. A failure while reading reaches the collector rather than the catch
                // below. Because the body is read at that point, collect the returned flow once.
                return flow { emit(Result.Success(data=response.body()?.string())) }
            } else {
                return flow { emit(Result.NetworkError) }
            }
        } catch (ex: Exception) {
            // An exception with a null message is not logged at all. Either way, the caller sees
            // only NetworkError.
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
        }
    }
    
    /** 
    * Returns all beacons lying down between two given points
    * @param token user token
    * @param origin origin point
    * @param destination destination point
    */
    suspend fun beaconsRoute(token: String, origin: String, destination: String): Flow<*> {
        try {
            val response = this.djangoApi.beaconsRoute(token = token, origin = origin, destination = destination)
            if (response.raw().isSuccessful) {
                return flow { emit(Result.Success(data=response.body()?.string())) }
            } else {
                return flow { emit(Result.NetworkError) }
            }
        } catch (ex: Exception) {
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
        }
    }
    
    /** Returns route incidences */
    suspend fun routeIncidences(token: String): Flow<*>{
        try {
            val response = this.djangoApi.routeAlerts(token)
            if (response.raw().isSuccessful) {
                return flow { emit(Result.Success(data=response.body()?.string())) }
            } else {
                return flow { emit(Result.NetworkError) }
            }
        } catch (ex: Exception) {
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
        }
    }

    /** 
    * Returns routes linked to current user
    * @param token user token
    */
    suspend fun routes(token: String): Flow<*> {
        try{
            val response = this.djangoApi.routes(token)
            if (response.raw().isSuccessful){
                return flow { emit(Result.Success(data=response.body()?.string())) }
            }else{
                return flow { emit(Result.NetworkError) }
            }
        }catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
        }
    }

    /** 
    * Returns trip time between two beacons and route info for a given route
    * @param token user token
    * @param route desired route 
    */
    suspend fun beaconsTripTime(token: String, route: Route): Flow<*> {
        try{
            // A route without a sensor has no beacons to time. It returns Success with null data
            // and makes no request, so callers must treat null as "no trip time".
            if(!route.sensor){
                return flow { emit(Result.Success(data=null)) }
            }
            // These non-null assertions assume every sensor route has both beacons and a sensor
            // route id. If any is null, the NullPointerException is caught below and reported as
            // NetworkError.
            val response = this.djangoApi.getTime(
                                                 origin_id = route.originBeacon!!.id,
                                                 destination_id = route.destinationBeacon!!.id,
                                                 route_id=route.sensorRouteId!!,
                                                 token = token
            )
            if (response.raw().isSuccessful){
                return flow { emit(Result.Success(data=response.body()?.string())) }
            }else{
                return flow { emit(Result.NetworkError) }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
        }
    }

    /** 
    * Returns nearest beacons related to a given point
    * @param token user token
    * @param point user location
    */
    suspend fun nearBeacons(token: String, point: LatLng): Flow<*>{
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
                    // Null data is how callers tell "nothing nearby" apart from a list of beacons.
                    return flow { emit(Result.Success(data=null)) }
                }else{
                    return flow { emit(Result.Success(data=response.body()?.string())) }
                }
            }else{
                return flow { emit(Result.NetworkError) }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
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
    suspend fun createRoute(token: String, name: String, period: String, hourInit: String, hourEnd: String, rawPointList: String): Flow<*>{
        try{
            // rawPointList is forwarded as-is, so it must already be serialised the way the server
            // expects. No validation happens here.
            val response = this.djangoApi.createRoute(
                token = token,
                name = name,
                coordinates = rawPointList,
                period = period,
                timeFrom = hourInit,
                timeTo = hourEnd
            )
            if(response.raw().isSuccessful){
                return flow { emit(Result.Success(data=response.body()?.string())) }
            }else{
                return flow { emit(Result.NetworkError) }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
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
                                  rawPointList: String, originBeacon: String, destinationBeacon: String, beaconPath: String): Flow<*> {
        try{
            // beaconPath is sent as the monitorized route field. originBeacon and
            // destinationBeacon are passed through unchecked, as are the other strings.
            val response = this.djangoApi.createRouteSensor(
                token = token,
                name = name,
                coordinates = rawPointList,
                period = period,
                timeFrom = hourInit,
                timeTo = hourEnd,
                originBeacon = originBeacon,
                destinationBeacon = destinationBeacon,
                monitorizedRoute = beaconPath
            )
            if(response.raw().isSuccessful){
                return flow { emit(Result.Success(data=response.body()?.string())) }
            }else{
                return flow { emit(Result.NetworkError) }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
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
    suspend fun editRoute(token: String, routeId: String, name: String, period: String, hourInit: String, hourEnd: String): Flow<*> {
        try{
                // routeId is sent as a String, while deleteRoute takes an Int id.
                val response = this.djangoApi.editRoute(
                    routeId = routeId,
                    token = token,
                    name = name,
                    period = period,
                    timeFrom = hourInit,
                    timeTo = hourEnd
                )
            if(response.raw().isSuccessful) {
                return flow { emit(Result.Success(data=response.body()?.string())) }
            }else{
                return flow { emit(Result.NetworkError) }
            }
        } catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
        }
    }

    /** 
    * Deletes a given route according to its id
    * @param token user token
    * @param id desired route id
    */
    suspend fun deleteRoute(token: String, id: Int): Flow<*> {
        try {
            val response = this.djangoApi.deleteRoute(
                id = id,
                token = token
            )
            if(response.raw().isSuccessful){
                // A successful delete still emits the body string, which may be null if the server
                // returns no content.
                return flow { emit(Result.Success(data=response.body()?.string())) }
            }else{
                return flow { emit(Result.NetworkError) }
            }
        }catch(ex: Exception){
            ex.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { emit(Result.NetworkError) }
        }
    }
}
