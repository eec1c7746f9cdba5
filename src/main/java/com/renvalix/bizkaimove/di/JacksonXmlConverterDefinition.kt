/*
 * Koin definition for a Retrofit converter factory that maps request and response bodies as XML
 * through the Jackson XmlMapper taken from the scope.
 */
package com.renvalix.bizkaimove.di

import com.fasterxml.jackson.dataformat.xml.XmlMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.converter.jackson.JacksonConverterFactory

object JacksonXmlConverterDefinition : Function2<Scope, ParametersHolder, JacksonConverterFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): JacksonConverterFactory {
        // Needs the mapper registered under "JACKSON_XML"; an unqualified XmlMapper definition does not
        // satisfy this lookup.
        val mapper: XmlMapper = scope.get(qualifier = named("JACKSON_XML"))
        if (mapper == null) {
            throw NullPointerException("mapper == null")
        }
        // The factory uses this mapper for every body it converts, so the modules registered on
        // the mapper decide how Retrofit reads them.
        return JacksonConverterFactory.create(mapper)
    }
}
