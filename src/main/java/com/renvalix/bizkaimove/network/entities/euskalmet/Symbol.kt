/*
 * Holds one weather symbol parsed from XML: an image reference plus optional descriptions.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper

data class Symbol(
    @JacksonXmlElementWrapper
    var symbolImage: String?,
    @JacksonXmlElementWrapper
    var descriptions: Description?,
)
