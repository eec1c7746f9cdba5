/*
 * Holds the document's forecast elements as one flat list, read from repeated siblings without
 * wrapping.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper

data class Forecasts (
    @JacksonXmlElementWrapper(localName = "forecast",useWrapping = false) val forecast: MutableList<Forecast> = mutableListOf()
)
