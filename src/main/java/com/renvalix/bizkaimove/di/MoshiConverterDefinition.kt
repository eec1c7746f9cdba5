/*
 * Wraps the scope's Moshi instance, resolved by type, in a Retrofit converter factory for JSON
 * bodies.
 */
package com.renvalix.bizkaimove.di

import com.squareup.moshi.Moshi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.converter.moshi.MoshiConverterFactory

object MoshiConverterDefinition : Function2<Scope, ParametersHolder, MoshiConverterFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MoshiConverterFactory {
        val moshi = scope.get<Moshi>()
        if (moshi == null) {
            throw NullPointerException("moshi == null")
        }
        // asLenient makes the converter read and write JSON leniently, accepting input that strict
        // parsing would reject.
        return MoshiConverterFactory.create(moshi).asLenient()
    }
}
