package com.renvalix.bizkaimove.network.entities.euskalmet

import xml.XmlElementWrapper

/**
 * Starts as an empty mutable list, so having no forecasts means empty, not null.
 */
data class Forecasts (
    @XmlElementWrapper(localName = "forecast",useWrapping = false) val forecast: MutableList<Forecast> = mutableListOf()
)
