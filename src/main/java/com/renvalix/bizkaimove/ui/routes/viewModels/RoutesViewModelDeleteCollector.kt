/*
 * Applies a confirmed delete to the view model's route list and announces which position was
 * removed and how many routes remain.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import kotlinx.coroutines.flow.FlowCollector

class RoutesViewModelDeleteCollector(
    private val viewModel: RoutesViewModel,
    private val positionToDelete: Int
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A false value leaves the list and its observers untouched.
        if (value) {
            viewModel._routes.value?.removeAt(positionToDelete)
            viewModel._routes.value?.let {
                viewModel._routeDeleted.postValue(Pair(positionToDelete, it.size))
            }
        }
    }
}
