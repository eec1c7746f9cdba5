package com.renvalix.bizkaimove.network.entities.euskalmet

import xml.XmlElementWrapper

/**
 * Defaults to an empty mutable list rather than null.
 */
data class MapSymbolList (
    @XmlElementWrapper(localName = "mapSymbol", useWrapping = false) var mapSymbol:MutableList<MapSymbol> = mutableListOf()
)
