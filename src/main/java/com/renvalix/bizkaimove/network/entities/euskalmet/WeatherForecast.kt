/*
 * Root of a parsed XML weather forecast document, holding the time it was produced and the nested
 * forecasts element.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement

@JacksonXmlRootElement(localName = "weatherForecast")
data class WeatherForecast(
    @JacksonXmlProperty(isAttribute = true, localName = "doneDate")
    var doneDate: String,
    @JacksonXmlElementWrapper(localName = "forecasts")
    var forecasts: Forecasts?,
)
