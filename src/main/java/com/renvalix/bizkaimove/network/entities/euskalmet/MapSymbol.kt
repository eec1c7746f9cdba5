/*
 * Describes one symbol placed on a forecast map: its image plus its position and size. All of
 * these are kept as unparsed strings.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper

data class MapSymbol (
    @JacksonXmlElementWrapper var positionY: String?,
    @JacksonXmlElementWrapper var symbolImage: String?,
    @JacksonXmlElementWrapper var width: String?,
    @JacksonXmlElementWrapper var height: String?,
    @JacksonXmlElementWrapper var positionX: String?
)
