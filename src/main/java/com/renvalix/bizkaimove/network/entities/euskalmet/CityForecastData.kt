package com.renvalix.bizkaimove.network.entities.euskalmet

import xml.XmlElementWrapper
import xml.XmlProperty

/**
 * Temperatures are kept as nullable text, so callers must parse them and handle missing values.
 */
data class CityForecastData (
    @XmlElementWrapper var tempMax: String?,
    @XmlElementWrapper var symbol: Symbol?,
    @XmlElementWrapper var tempMin: String?,
    @XmlProperty(isAttribute = true, localName = "cityName") var cityName:String?,
    @XmlProperty(isAttribute = true, localName = "cityCode") var cityCode:String?
)
