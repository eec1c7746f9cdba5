package com.renvalix.bizkaimove.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Uses the same base URL qualifier as the Moshi builders, so only the converter differs.
 */
internal object RetrofitGson : Function2<Scope, ParametersHolder, Retrofit> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit { //retrofit
        val builder = Retrofit.Builder()
        // base url, converter factories and http client
        builder.baseUrl(scope.get<String>(qualifier = named("BIZKAIMOVE_URL")))
        // Added ahead of the scalars factory, so Gson gets first claim on any type either could convert.
        builder.addConverterFactory(scope.get<GsonConverterFactory>(qualifier = named("GSON_CF")))
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.client(scope.get<OkHttpClient>())
        return builder.build()
    }
}
