/*
 * Koin factory creating a second DjangoApi from the Retrofit qualified "RetrofitDjangoForInfo",
 * kept apart from the instance built on "RetrofitDjango".
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.DjangoApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DjangoInfoApiProvider : Function2<Scope, ParametersHolder, DjangoApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DjangoApi { //retrofit
        return scope.get<Retrofit>(qualifier = named("RetrofitDjangoForInfo")).create(DjangoApi::class.java)
    }
}
