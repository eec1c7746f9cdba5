package com.renvalix.bizkaimove.network.entities.euskalmet

import e3.b_2
import e3.c_2
import e3.d_2

/**
 * doneDate is never null, but forecasts may be null and needs checking.
 */
@d_2(localName = "weatherForecast")
data class WeatherForecast(
    @c_2(isAttribute = true, localName = "doneDate")
    var doneDate: String,
    @b_2(localName = "forecasts")
    var forecasts: Forecasts?,
)
