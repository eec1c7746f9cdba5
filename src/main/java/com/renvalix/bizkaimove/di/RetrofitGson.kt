package com.renvalix.bizkaimove.di

import F7.Retrofit
import F7.V_2
import G7.GsonConverterFactory
import J7.c_2
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import p7.A_2

/**
 * Uses the same base URL qualifier as the Moshi builders, so only the converter differs.
 */
internal object RetrofitGson : Function2<Scope, ParametersHolder, Retrofit> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit { //retrofit
        val builder = V_2(0)
        // base url, converter factories and http client
        builder.d(scope.get<String>(qualifier = named("BIZKAIMOVE_URL")))
        // Added ahead of c_2(), so Gson gets first claim on any type either could convert.
        builder.c(scope.get<GsonConverterFactory>(qualifier = named("GSON_CF")))
        builder.c(c_2())
        builder.g(scope.get<A_2>())
        return builder.e()
    }
}
