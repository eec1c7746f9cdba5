package com.renvalix.bizkaimove.di

import A1.d_2

import R5.A_2
import R5.a_2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoshiDefinition : Function2<Scope, ParametersHolder, A_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): A_2 {
        val builder = d_2(4)
        // Index 0 puts this entry ahead of any already in builder.a.
        builder.a.add(0, a_2(6))
        return A_2(builder)
    }
}
