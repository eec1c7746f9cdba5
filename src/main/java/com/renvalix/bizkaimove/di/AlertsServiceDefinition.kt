/*
 * Koin definition, usable wherever a Scope-and-parameters factory is expected, that wraps the
 * DjangoApi client in an AlertsService.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.services.AlertsService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AlertsServiceDefinition : Function2<Scope, ParametersHolder, AlertsService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AlertsService {
        // Resolved by qualifier, so an unnamed DjangoApi binding is not found here and Koin throws
        // instead.
        val djangoApi: DjangoApi = scope.get(qualifier = named("DjangoApi"))
        return AlertsService(djangoApi)
    }
}
