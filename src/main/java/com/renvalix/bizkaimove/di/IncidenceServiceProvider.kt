/*
 * Koin factory that builds an IncidenceService around the BizkaimoveApi registered under the
 * "BizkaimoveApi" qualifier.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.BizkaimoveApi
import com.renvalix.bizkaimove.network.services.IncidenceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object IncidenceServiceProvider : Function2<Scope, ParametersHolder, IncidenceService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): IncidenceService {
        return IncidenceService(scope.get<BizkaimoveApi>(qualifier = named("BizkaimoveApi")))
    }
}
