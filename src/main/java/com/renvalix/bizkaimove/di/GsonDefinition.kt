package com.renvalix.bizkaimove.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import q5.l_2
import q5.m_2

object GsonDefinition : Function2<Scope, ParametersHolder, l_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): l_2 {
        // A new builder is made on each call, so this setting applies only to this result.
        val builder = m_2()
        builder.j = true
        return builder.a()
    }
}
