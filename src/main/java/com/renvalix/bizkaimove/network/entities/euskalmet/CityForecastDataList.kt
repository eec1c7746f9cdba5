package com.renvalix.bizkaimove.network.entities.euskalmet

import xml.XmlElementWrapper

/**
 * Defaults to an empty, non-null list when no city entries are given.
 */
data class CityForecastDataList(
    @XmlElementWrapper(localName = "cityForecastData", useWrapping = false) val cityForecastData: MutableList<CityForecastData> = mutableListOf()
)
