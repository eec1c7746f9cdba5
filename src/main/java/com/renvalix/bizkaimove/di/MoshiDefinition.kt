package com.renvalix.bizkaimove.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoshiDefinition : Function2<Scope, ParametersHolder, Moshi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Moshi {
        val builder = Moshi.Builder()
        // Added before Moshi's built-in adapters, so Kotlin classes are read through their constructors.
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }
}
