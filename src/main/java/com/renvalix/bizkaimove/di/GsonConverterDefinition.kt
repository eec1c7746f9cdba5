/*
 * Turns the Gson instance held in the scope, resolved by type with no qualifier, into a Retrofit
 * converter factory, so Retrofit bodies are read and written with that Gson's settings.
 */
package com.renvalix.bizkaimove.di

import com.google.gson.Gson

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.converter.gson.GsonConverterFactory

object GsonConverterDefinition : Function2<Scope, ParametersHolder, GsonConverterFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GsonConverterFactory {
        val gson = scope.get<Gson>()
        if (gson == null) {
            throw NullPointerException("gson == null")
        }
        return GsonConverterFactory.create(gson)
    }
}
