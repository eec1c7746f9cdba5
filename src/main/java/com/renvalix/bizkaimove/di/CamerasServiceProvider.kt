/*
 * Koin factory that builds a CamerasService from two Retrofit-backed APIs, the BizkaimoveApi and
 * the DjangoApi, each looked up by its own qualifier.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.BizkaimoveApi
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.services.CamerasService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CamerasServiceProvider : Function2<Scope, ParametersHolder, CamerasService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CamerasService {
        // Both named definitions must be registered, or Koin throws at this call.
        return CamerasService(scope.get<BizkaimoveApi>(qualifier = named("BizkaimoveApi")), scope.get<DjangoApi>(qualifier = named("DjangoApi")))
    }
}
