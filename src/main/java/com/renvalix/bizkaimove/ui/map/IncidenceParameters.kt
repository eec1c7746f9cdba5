/*
 * Supplies Koin with one parameter, the value false, each time it is invoked.
 */
package com.renvalix.bizkaimove.ui.map

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object IncidenceParameters : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(false)

    }
}
