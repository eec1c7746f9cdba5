package com.renvalix.bizkaimove.di

import H7.a_2

import d3.e_2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object JacksonXmlConverterDefinition : Function2<Scope, ParametersHolder, a_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): a_2 {
        // Needs the mapper registered under "JACKSON_XML"; an unqualified e_2 definition does not
        // satisfy this lookup.
        val mapper: e_2 = scope.get(qualifier = named("JACKSON_XML"))
        if (mapper == null) {
            throw NullPointerException("mapper == null")
        }
        return a_2(mapper)
    }
}
