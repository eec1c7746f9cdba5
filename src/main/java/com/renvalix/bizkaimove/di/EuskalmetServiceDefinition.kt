/*
 * Koin definition that builds an EuskalmetService around the EuskalmetApi client; the parameters
 * passed to the definition play no part in the result.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.EuskalmetApi
import com.renvalix.bizkaimove.network.services.EuskalmetService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object EuskalmetServiceDefinition : Function2<Scope, ParametersHolder, EuskalmetService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EuskalmetService {
        // Lookup is by the name EuskalmetApi, not by type alone.
        val euskalmetApi : EuskalmetApi = scope.get(qualifier = named("EuskalmetApi"))
        return EuskalmetService(euskalmetApi)
    }
}
