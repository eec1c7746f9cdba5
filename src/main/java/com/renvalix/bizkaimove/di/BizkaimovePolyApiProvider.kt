/*
 * Koin factory that turns the Retrofit registered as "RetrofitBizkaimovePoly", rather than the
 * "RetrofitBizkaimove" one, into a BizkaimovePolyApi implementation.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.BizkaimovePolyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BizkaimovePolyApiProvider : Function2<Scope, ParametersHolder, BizkaimovePolyApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BizkaimovePolyApi { //retrofit
        // Koin throws here if no Retrofit is registered under that qualifier.
        return scope.get<Retrofit>(qualifier = named("RetrofitBizkaimovePoly")).create(BizkaimovePolyApi::class.java)
    }
}
