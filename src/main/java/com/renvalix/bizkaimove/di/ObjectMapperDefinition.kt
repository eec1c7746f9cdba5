package com.renvalix.bizkaimove.di

import T3.h_2

import d3.b_2
import d3.e_2

import i3.d_2

import o3.f_2
import o3.j_2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import p3.c_2

import java.util.ArrayList
import java.util.BitSet

object ObjectMapperDefinition : Function2<Scope, ParametersHolder, e_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): e_2 {
        return e_2().apply {
            c(c_2())

            // Feature flags of the Kotlin module; no feature is enabled by default
            val features: BitSet = h_2.x(0)
            val enabledFeatures = ArrayList<f_2>()
            // Each entry ORs its bits into features; with the list empty, features keeps what
            // h_2.x(0) returned.
            for (feature in enabledFeatures) {
                features.or(feature.t)
            }

            // With none of these flags set, every boolean argument is false and the singleton
            // argument is 1 rather than 2.
            val kotlin = j_2(
                512,
                features.intersects(f_2.NullToEmptyCollection.t),
                features.intersects(f_2.NullToEmptyMap.t),
                features.intersects(f_2.NullIsSameAsDefault.t),
                if (features.intersects(f_2.SingletonSupport.t)) 2 else 1,
                features.intersects(f_2.StrictNullChecks.t)
            )

            c(kotlin)
            c(d_2())
            c(b_2())
        }
    }
}
