package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.entities.django.Alert
import com.renvalix.bizkaimove.network.entities.django.AlertResponse
import com.renvalix.bizkaimove.network.entities.django.SectionOfAlertResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each section of one alert into an Alert and appends it to alertMapped.
 */
@Suppress("ClassName")
internal class AlertsCollector(
        private val alertMapped: MutableList<Alert>,
        private val alert: AlertResponse,
        private val alertsResponse: List<AlertResponse>,
        private val viewModel: MapViewModel
) : FlowCollector<SectionOfAlertResponse> {

    override suspend fun emit(value: SectionOfAlertResponse) {
        alertMapped.add(Alert(alert, value))
        // Publishes only when the list size exactly equals the number of alert responses.
        if (alertMapped.size == alertsResponse.size) viewModel._alerts.postValue(alertMapped)
    }
}
