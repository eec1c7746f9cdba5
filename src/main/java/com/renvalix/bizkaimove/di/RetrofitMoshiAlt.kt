package com.renvalix.bizkaimove.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Identical in every step to RetrofitMoshi; a change made to one is not carried over to the other.
 */
internal object RetrofitMoshiAlt : Function2<Scope, ParametersHolder, Retrofit> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit { //retrofit
        val builder = Retrofit.Builder()
        // base url, converter factories and http client
        builder.baseUrl(scope.get<String>(qualifier = named("BIZKAIMOVE_URL")))
        // Order matters here too: Moshi is asked before the scalars factory.
        builder.addConverterFactory(scope.get<MoshiConverterFactory>(qualifier = named("MOSHI_CF")))
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.client(scope.get<OkHttpClient>())
        return builder.build()
    }
}
