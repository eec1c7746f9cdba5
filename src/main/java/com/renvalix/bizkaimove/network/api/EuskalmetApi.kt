/*
 * Fetches the forecast XML with one GET and returns it parsed as WeatherForecast inside the
 * Retrofit Response.
 */
package com.renvalix.bizkaimove.network.api

import retrofit2.Response

import retrofit2.http.GET

import com.renvalix.bizkaimove.network.entities.euskalmet.WeatherForecast

interface EuskalmetApi {

    @GET("contenidos/prevision_tiempo/met_forecast/opendata/met_forecast.xml")
    suspend fun forecast(): Response<WeatherForecast>

}
