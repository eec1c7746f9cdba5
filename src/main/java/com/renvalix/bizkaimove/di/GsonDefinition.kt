/*
 * Supplies the Gson instance for the scope, configured leniently.
 */
package com.renvalix.bizkaimove.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonDefinition : Function2<Scope, ParametersHolder, Gson> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Gson {
        val builder = GsonBuilder()
        // Lenient parsing accepts looser JSON, such as unquoted names or single-quoted strings.
        builder.setLenient()
        return builder.create()
    }
}
