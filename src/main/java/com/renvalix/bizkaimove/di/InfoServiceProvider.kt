/*
 * Koin factory that builds an InfoService around the DjangoApi registered as "DjangoApiForInfo",
 * unlike the token and notification services, which take the "DjangoApi" one.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.services.InfoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object InfoServiceProvider : Function2<Scope, ParametersHolder, InfoService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): InfoService {
        return InfoService(scope.get<DjangoApi>(qualifier = named("DjangoApiForInfo")))
    }
}
