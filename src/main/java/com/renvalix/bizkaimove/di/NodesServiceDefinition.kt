/*
 * Koin definition that wraps the DjangoApi client in a NodesService, using the same named client
 * lookup as the alerts and routes definitions.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.services.NodesService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Servicios y adaptadores de red **/

object NodesServiceDefinition : Function2<Scope, ParametersHolder, NodesService> {
    /**
     * Ignores its parameters; the result depends only on the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NodesService {
        val djangoApi: DjangoApi = scope.get(qualifier = named("DjangoApi"))
        return NodesService(djangoApi)
    }
}
