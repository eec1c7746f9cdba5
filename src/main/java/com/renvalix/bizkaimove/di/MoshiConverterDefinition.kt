package com.renvalix.bizkaimove.di

import I7.a_2

import R5.A_2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoshiConverterDefinition : Function2<Scope, ParametersHolder, a_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): a_2 {
        val moshi = scope.get<A_2>()
        // Fails with a named message rather than handing null to the constructor.
        if (moshi == null) {
            throw NullPointerException("moshi == null")
        }
        return a_2(moshi, true, false, false)
    }
}
