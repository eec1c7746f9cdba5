/*
 * Koin definition that pulls the MapRoadApi client registered under that name and wraps it in a
 * MapRoadService; each call of invoke builds a new service.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.MapRoadApi
import com.renvalix.bizkaimove.network.services.MapRoadService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object MapRoadServiceDefinition : Function2<Scope, ParametersHolder, MapRoadService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MapRoadService {
        val mapRoadApi: MapRoadApi = scope.get(qualifier = named("MapRoadApi"))
        return MapRoadService(mapRoadApi)
    }
}
