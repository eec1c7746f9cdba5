/*
 * Fetches one road polyline file per zoom level, with the zoom number filling z{zoom}. The file is
 * returned as an untyped Gson JsonObject.
 */
package com.renvalix.bizkaimove.network.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import com.google.gson.JsonObject

interface BizkaimovePolyApi {
    @GET("tr/routes/z{zoom}.js")
    suspend fun roadPolyline(@Path("zoom") zoom: Int): Response<JsonObject>
}
