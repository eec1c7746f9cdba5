/*
 * Maps both BizkaimoveApi calls to consulta.json with solicitud 2 and 3. BizkaimoveApiEU uses the
 * same path with different values, so the two are interchangeable behind BizkaimoveApi.
 */
package com.renvalix.bizkaimove.network.api

import retrofit2.Response

import retrofit2.http.GET

import com.renvalix.bizkaimove.network.entities.bizkaimove.IncidenceResponse
import com.renvalix.bizkaimove.network.entities.bizkaimove.VialityResponse

interface BizkaimoveApiES : BizkaimoveApi {

    @GET("bm/consulta.json?solicitud=2")
    override suspend fun incidences(): Response<IncidenceResponse>

    @GET("bm/consulta.json?solicitud=3")
    override suspend fun viality(): Response<List<VialityResponse>>

}
