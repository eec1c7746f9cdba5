/*
 * Koin definition that wraps the DjangoApi client in a RoutesService; the parameter holder is not
 * read.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.services.RoutesService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RoutesServiceDefinition : Function2<Scope, ParametersHolder, RoutesService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RoutesService {
        // Same named lookup as the alerts and nodes definitions, so each of those three services
        // gets whatever DjangoApi that binding supplies.
        val djangoApi: DjangoApi = scope.get(qualifier = named("DjangoApi"))
        return RoutesService(djangoApi)
    }
}
