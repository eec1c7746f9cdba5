/*
 * Loads the weather forecast for one day and exposes it to the UI through two LiveData streams. On
 * construction, a coroutine on the IO dispatcher runs fetch, which emits AsyncResult values:
 * loading, loading with a locally built forecast, then success or error. Only each result's status
 * reaches forecastStatus, while forecast receives what the service emits.
 */
package com.renvalix.bizkaimove.ui.weather.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.commons.Status
import com.renvalix.bizkaimove.network.entities.euskalmet.Forecast
import com.renvalix.bizkaimove.network.entities.euskalmet.factories.EuskalmetDataFactory
import com.renvalix.bizkaimove.network.services.EuskalmetService
import com.renvalix.bizkaimove.ui.weather.fragments.WeatherDayFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WeatherViewModel(
    private val euskalmetService: EuskalmetService,
    private val day: WeatherDayFragment.Day
) : ViewModel() {

    /**
     * Receives statuses in the order loading, loading, then one success or error.
     */
    private val _forecastStatus = MutableLiveData<Status>()
    val forecastStatus: LiveData<Status> = _forecastStatus

    /**
     * Set only from the remote flow; the local forecast stays inside AsyncResult and is never
     * posted here.
     */
    private val _forecast = MutableLiveData<Forecast>()
    val forecast: LiveData<Forecast> = _forecast

    init {
        // Runs off the main thread, so both LiveData fields are updated with postValue.
        CoroutineScope(Dispatchers.IO).launch {
            fetch()
        }
    }

    private suspend fun fetch() {

        flow<AsyncResult<Forecast>> {
            // Show loading screen
            emit(AsyncResult.loading(null))

            val lastForecast = getLastForecast().first()
            // Get local data for last update
            emit(AsyncResult.loading(lastForecast))

            // Any throwable from the remote call becomes an error result carrying a local
            // forecast.
            val asyncResult = try {
                // Remote forecasts are published to the forecast live data as they arrive
                AsyncResult.success(
                    getRemoteForecast()
                        .collect { newForecast -> _forecast.postValue(newForecast) }
                )

                // Reached only after the remote flow completes without throwing.
                getLastForecast()
                    .map { forecast -> AsyncResult.success(forecast) }
            } catch (throwable: Throwable) {
                getLastForecast()
                    .map { forecast -> AsyncResult.error(throwable, forecast) }
            }

            emitAll(asyncResult)

        }
            .collect { asyncResult -> _forecastStatus.postValue(asyncResult.status) }
    }

    private suspend fun getRemoteForecast() = euskalmetService.forecast(day)

    /**
     * A cold flow, so each collection calls the factory again.
     */
    private fun getLastForecast() = flow {
        emit(EuskalmetDataFactory.createForecast())
    }
}
