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
 * Parameters are unused; every input is resolved from the scope, and a missing qualified
 * definition makes get throw.
 */
internal object RetrofitMoshi : Function2<Scope, ParametersHolder, Retrofit> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit { //retrofit
        val builder = V_2(0)
        // base url, converter factories and http client
        builder.d(scope.get<String>(qualifier = named("BIZKAIMOVE_URL")))
        // Added before c_2(), so Moshi gets first claim on any type both factories could convert.
        builder.c(scope.get<MoshiConverterFactory>(qualifier = named("MOSHI_CF")))
        builder.c(c_2())
        builder.g(scope.get<A_2>())
        return builder.e()
    }
}
