/*
 * Holds the description text from the eu and es child elements, marked to be written as CDATA.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlCData

data class Description (
    @JacksonXmlCData(true) var eu: String?,
    @JacksonXmlCData(true) var es: String?
)
