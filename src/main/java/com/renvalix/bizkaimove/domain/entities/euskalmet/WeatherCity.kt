/*
 * Display model of one city's forecast, copied field by field from the network entity. The image
 * URL is null whenever the forecast has no symbol.
 */
package com.renvalix.bizkaimove.domain.entities.euskalmet

import com.renvalix.bizkaimove.network.entities.euskalmet.CityForecastData

data class WeatherCity(val cityName: String?, val minTemp: String?, val maxTemp: String?, val imgUrl: String?) {
    constructor(data: CityForecastData) : this(data.cityName, data.tempMin, data.tempMax, data.symbol?.symbolImage)
}
