/*
 * Same contract as BizkaimoveApiES, but with solicitud 102 and 103. Both interfaces return the
 * same IncidenceResponse and VialityResponse types, so callers handle either result the same way.
 */
package com.renvalix.bizkaimove.network.api

import retrofit2.Response

import retrofit2.http.GET

import com.renvalix.bizkaimove.network.entities.bizkaimove.IncidenceResponse
import com.renvalix.bizkaimove.network.entities.bizkaimove.VialityResponse

interface BizkaimoveApiEU : BizkaimoveApi {

    @GET("bm/consulta.json?solicitud=102")
    override suspend fun incidences(): Response<IncidenceResponse>

    @GET("bm/consulta.json?solicitud=103")
    override suspend fun viality(): Response<List<VialityResponse>>

}
