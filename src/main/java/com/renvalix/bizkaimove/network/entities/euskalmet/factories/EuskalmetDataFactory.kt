/*
 * Builds a blank Forecast: every string argument is empty, and the list and description arguments
 * are default-constructed or empty-string instances.
 */
package com.renvalix.bizkaimove.network.entities.euskalmet.factories

import com.renvalix.bizkaimove.network.entities.euskalmet.CityForecastDataList
import com.renvalix.bizkaimove.network.entities.euskalmet.Description
import com.renvalix.bizkaimove.network.entities.euskalmet.Forecast
import com.renvalix.bizkaimove.network.entities.euskalmet.MapSymbolList

object EuskalmetDataFactory {
    /**
     * Each call constructs new objects, so callers never share one instance.
     */
    fun createForecast(): Forecast {
        return Forecast("", "", MapSymbolList(), "", "", CityForecastDataList(), Description("", ""))
    }
}
