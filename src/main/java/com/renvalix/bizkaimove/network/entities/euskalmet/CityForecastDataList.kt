/*
 * Collects the city entries of one forecast, read as repeated cityForecastData elements with no
 * extra wrapper element around them.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper

data class CityForecastDataList(
    @JacksonXmlElementWrapper(localName = "cityForecastData", useWrapping = false) val cityForecastData: MutableList<CityForecastData> = mutableListOf()
)
