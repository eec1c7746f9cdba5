/*
 * Gathers a forecast's map symbols from repeated mapSymbol elements with no extra wrapper. The
 * list starts out empty.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper

data class MapSymbolList (
    @JacksonXmlElementWrapper(localName = "mapSymbol", useWrapping = false) var mapSymbol:MutableList<MapSymbol> = mutableListOf()
)
