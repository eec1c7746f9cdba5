package com.renvalix.bizkaimove.di

import G7.a_2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import q5.l_2

object GsonConverterDefinition : Function2<Scope, ParametersHolder, a_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): a_2 {
        val gson = scope.get<l_2>()
        // Checked explicitly so a null fails with a named message before reaching the constructor.
        if (gson == null) {
            throw NullPointerException("gson == null")
        }
        return a_2(gson)
    }
}
