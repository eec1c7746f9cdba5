/*
 * Shared contract for both feeds: BizkaimoveApiES and BizkaimoveApiEU supply the GET paths, so
 * callers can hold either one as this type.
 */
package com.renvalix.bizkaimove.network.api

import retrofit2.Response

import com.renvalix.bizkaimove.network.entities.bizkaimove.IncidenceResponse
import com.renvalix.bizkaimove.network.entities.bizkaimove.VialityResponse

interface BizkaimoveApi {

    suspend fun incidences(): Response<IncidenceResponse>

    suspend fun viality(): Response<List<VialityResponse>>

}
