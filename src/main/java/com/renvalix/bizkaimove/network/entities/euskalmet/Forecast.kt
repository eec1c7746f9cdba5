package com.renvalix.bizkaimove.network.entities.euskalmet

import xml.XmlCData
import xml.XmlElementWrapper
import xml.XmlProperty

/**
 * Day and date stay unparsed strings, and the nested lists and the description may each be null,
 * so check each before use.
 */
data class Forecast (
    @XmlProperty(isAttribute = true, localName = "forecastDay") var forecastDay: String?,
    @XmlProperty(isAttribute = true, localName = "forecastDate") var forecastDate: String?,
    @XmlElementWrapper(localName = "mapSymbolList") var mapSymbolList: MapSymbolList?,
    @XmlCData(true) var forecastDateText: String?,
    @XmlCData(true) var imageMap: String?,
    @XmlElementWrapper(localName = "cityForecastDataList") var cityForecastDataList: CityForecastDataList?,
    @XmlElementWrapper(localName = "description") var description: Description?
)
