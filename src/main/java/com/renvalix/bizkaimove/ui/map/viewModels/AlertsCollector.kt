/*
 * Turns alert responses into Alert objects by fetching each alert's section and publishing the
 * list through the view model's _alerts. AlertsCollector walks the responses in order and collects
 * sectionOfAlert for each into an AlertSectionCollector. All of these collectors append to one
 * shared mutable list, so earlier results are kept while later sections are fetched.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Alert
import com.renvalix.bizkaimove.network.entities.django.AlertResponse
import com.renvalix.bizkaimove.network.entities.django.SectionOfAlertResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Shares alertMapped with the other section collectors; alertsResponse is read only for its size,
 * the number of alerts expected.
 */
internal class AlertSectionCollector(
        private val alertMapped: MutableList<Alert>,
        private val alert: AlertResponse,
        private val alertsResponse: List<AlertResponse>,
        private val viewModel: MapViewModel
) : FlowCollector<SectionOfAlertResponse> {

    override suspend fun emit(value: SectionOfAlertResponse) {
        alertMapped.add(Alert(alert, value))
        // Posts only when the count matches the total exactly: with 3 responses that each yield
        // one section, the post happens after the third append. A failed section keeps the count
        // below the total, leaving the post to AlertsCollector.
        if (alertMapped.size == alertsResponse.size) viewModel._alerts.postValue(alertMapped)
    }
}

internal class AlertsCollector(private val viewModel: MapViewModel,
                               private val token: String) :
    FlowCollector<List<AlertResponse>> {
    override suspend fun emit(alertsResponse: List<AlertResponse>) {
        val alertMapped = mutableListOf<Alert>()
        alertsResponse.forEach { alertResponse ->
            val query = { flow<Nothing?> { emit(null) } }
            // Emits loading, fetches the alert's section, then emits success or the error
            flow {
                emit(AsyncResult.loading(null))
                // query yields a single null, so data is null and both loading states carry null.
                val data = query().first()
                emit(AsyncResult.loading(data))
                val resultFlow = try {
                    AsyncResult.success(
                        viewModel.alertsService
                            .sectionOfAlert(
                                token,
                                alertResponse.origin.id,
                                alertResponse.destination.id
                            )
                            .collect(
                                AlertSectionCollector(
                                    alertMapped,
                                    alertResponse,
                                    alertsResponse,
                                    viewModel
                                )
                            )
                    )
                    query().map { AsyncResult.success(it) }
                } catch (throwable: Throwable) {
                    // A failure from the service or during collection becomes an error value
                    // inside this flow, so the loop goes on to the remaining alerts.
                    query().map { AsyncResult.error(throwable, it) }
                }
                emitAll(resultFlow)
            }.collect()
        }
        // Published after every section was tried, so an empty or partial result replaces the last one.
        viewModel._alerts.postValue(alertMapped)
    }
}
