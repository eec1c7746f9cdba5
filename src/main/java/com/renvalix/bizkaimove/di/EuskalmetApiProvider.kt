/*
 * Koin factory that creates the EuskalmetApi implementation from the Retrofit registered as
 * "RetrofitEuskalmet"; Koin throws if that qualifier has no definition.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.EuskalmetApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object EuskalmetApiProvider : Function2<Scope, ParametersHolder, EuskalmetApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): EuskalmetApi { //retrofit
        return scope.get<Retrofit>(qualifier = named("RetrofitEuskalmet")).create(EuskalmetApi::class.java)
    }
}
