package com.renvalix.bizkaimove.di

import com.fasterxml.jackson.dataformat.xml.JacksonXmlModule
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import java.util.ArrayList

object ObjectMapperDefinition : Function2<Scope, ParametersHolder, XmlMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): XmlMapper {
        return XmlMapper().apply {
            // Feature flags of the Kotlin module; no feature is enabled by default
            val enabledFeatures = ArrayList<KotlinFeature>()
            val builder = KotlinModule.Builder()
            // Each entry is enabled on the builder; with the list empty, the module keeps its
            // defaults (reflection cache 512, no null-to-empty, singletons not canonicalised).
            for (feature in enabledFeatures) {
                builder.enable(feature)
            }

            val kotlin = builder.build()

            registerModule(kotlin)
            registerModule(JacksonXmlModule())
        }
    }
}
