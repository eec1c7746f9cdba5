package com.renvalix.bizkaimove.di

import F7.Retrofit
import F7.V_2
import I7.MoshiConverterFactory
import J7.c_2
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import p7.A_2

/**
 * Identical in every step to RetrofitMoshi; a change made to one is not carried over to the other.
 */
internal object RetrofitMoshiAlt : Function2<Scope, ParametersHolder, Retrofit> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit { //retrofit
        val builder = V_2(0)
        // base url, converter factories and http client
        builder.d(scope.get<String>(qualifier = named("BIZKAIMOVE_URL")))
        // Order matters here too: Moshi is asked before c_2().
        builder.c(scope.get<MoshiConverterFactory>(qualifier = named("MOSHI_CF")))
        builder.c(c_2())
        builder.g(scope.get<A_2>())
        return builder.e()
    }
}
