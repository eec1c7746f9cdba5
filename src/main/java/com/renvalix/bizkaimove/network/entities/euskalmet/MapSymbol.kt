package com.renvalix.bizkaimove.network.entities.euskalmet

import xml.XmlElementWrapper

/**
 * Position and size are nullable text and must be parsed before any arithmetic.
 */
data class MapSymbol (
    @XmlElementWrapper var positionY: String?,
    @XmlElementWrapper var symbolImage: String?,
    @XmlElementWrapper var width: String?,
    @XmlElementWrapper var height: String?,
    @XmlElementWrapper var positionX: String?
)
