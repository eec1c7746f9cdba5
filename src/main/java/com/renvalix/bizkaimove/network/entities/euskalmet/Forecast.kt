/*
 * Maps one forecast element. Its day and date come from XML attributes, and the date text and
 * image map are plain strings marked for CDATA output. The map symbols, city forecasts and
 * description are parsed into their own nested types. Forecasts gathers these, giving one Forecast
 * per forecast element in the document.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlCData
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class Forecast (
    @JacksonXmlProperty(isAttribute = true, localName = "forecastDay") var forecastDay: String?,
    @JacksonXmlProperty(isAttribute = true, localName = "forecastDate") var forecastDate: String?,
    @JacksonXmlElementWrapper(localName = "mapSymbolList") var mapSymbolList: MapSymbolList?,
    @JacksonXmlCData(true) var forecastDateText: String?,
    @JacksonXmlCData(true) var imageMap: String?,
    @JacksonXmlElementWrapper(localName = "cityForecastDataList") var cityForecastDataList: CityForecastDataList?,
    @JacksonXmlElementWrapper(localName = "description") var description: Description?
)
