/*
 * Fetches the forecast from EuskalmetApi and returns a flow emitting at most one day's Forecast;
 * errors and unsuccessful responses give an empty flow.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.EuskalmetApi
import com.renvalix.bizkaimove.network.entities.euskalmet.Forecast
import com.renvalix.bizkaimove.ui.weather.fragments.WeatherDayFragment
import kotlinx.coroutines.flow.flow

class EuskalmetService(
    private val euskalmetApi: EuskalmetApi
) {
    /**
     * The request runs when this is called; the day is picked only when the flow is collected.
     */
    suspend fun forecast(day: WeatherDayFragment.Day) = try {
        val response = euskalmetApi.forecast()
        if (response.isSuccessful) {
            flow<Forecast> {
                // A null body completes the flow without emitting.
                response.body()?.let { body ->
                    when (day) {
                        // Days map to list positions: TODAY 0, TOMORROW 1, DAYAFTERTOMORROW 2.
                        WeatherDayFragment.Day.TODAY -> emit(body.forecasts!!.forecast[0])
                        WeatherDayFragment.Day.TOMORROW -> emit(body.forecasts!!.forecast[1])
                        WeatherDayFragment.Day.DAYAFTERTOMORROW -> emit(body.forecasts!!.forecast[2])
                    }
                }
            }
        } else {
            flow<Nothing> { }
        }
    } catch (e: Exception) {
        e.message?.let { Log.e(this::class.java.simpleName, it) }
        flow<Nothing> { }
    }
}
