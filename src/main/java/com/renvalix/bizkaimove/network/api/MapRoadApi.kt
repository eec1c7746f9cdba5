/*
 * Makes one GET to the consulta.json path also used by BizkaimoveApi and parses the result as
 * MapRoadColorList.
 */
package com.renvalix.bizkaimove.network.api

import retrofit2.Response

import retrofit2.http.GET

import com.renvalix.bizkaimove.network.entities.maproad.MapRoadColorList

interface MapRoadApi {

    @GET("bm/consulta.json?solicitud=1")
    suspend fun getPolylineColors(): Response<MapRoadColorList>

}
