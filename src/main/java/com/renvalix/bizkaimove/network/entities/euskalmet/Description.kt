package com.renvalix.bizkaimove.network.entities.euskalmet

import xml.XmlCData

/**
 * Both language texts are nullable, and either may be absent without the other.
 */
data class Description (
    @XmlCData(true) var eu: String?,
    @XmlCData(true) var es: String?
)
