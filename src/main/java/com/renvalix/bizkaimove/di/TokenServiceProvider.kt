/*
 * Koin factory that builds a TokenService around the DjangoApi registered under the "DjangoApi"
 * qualifier, not the "DjangoApiForInfo" one.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.services.TokenService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TokenServiceProvider : Function2<Scope, ParametersHolder, TokenService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TokenService {
        return TokenService(scope.get<DjangoApi>(qualifier = named("DjangoApi")))
    }
}
