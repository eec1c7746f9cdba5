/*
 * Holds one city's forecast as mapped from XML: the temperatures and symbol come from child
 * elements, and the city name and code come from XML attributes. All values stay unparsed,
 * nullable strings.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CityForecastData (
    @JacksonXmlElementWrapper var tempMax: String?,
    @JacksonXmlElementWrapper var symbol: Symbol?,
    @JacksonXmlElementWrapper var tempMin: String?,
    @JacksonXmlProperty(isAttribute = true, localName = "cityName") var cityName:String?,
    @JacksonXmlProperty(isAttribute = true, localName = "cityCode") var cityCode:String?
)
