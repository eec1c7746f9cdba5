/*
 * Koin factory creating a DjangoApi from the Retrofit qualified "RetrofitDjango";
 * DjangoInfoApiProvider builds the same interface from a different Retrofit.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.DjangoApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DjangoApiProvider : Function2<Scope, ParametersHolder, DjangoApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DjangoApi { //retrofit
        return scope.get<Retrofit>(qualifier = named("RetrofitDjango")).create(DjangoApi::class.java)
    }
}
