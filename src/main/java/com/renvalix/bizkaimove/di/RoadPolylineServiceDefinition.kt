/*
 * Koin definition that builds a RoadPolylineService from the polyline API client.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.BizkaimovePolyApi
import com.renvalix.bizkaimove.network.services.RoadPolylineService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RoadPolylineServiceDefinition : Function2<Scope, ParametersHolder, RoadPolylineService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RoadPolylineService {
        // Looked up under the name BizkaimovePolyApi; a binding registered under another name or
        // without one is not found, and Koin throws.
        val polylineApi: BizkaimovePolyApi = scope.get(qualifier = named("BizkaimovePolyApi"))
        return RoadPolylineService(polylineApi)
    }
}
