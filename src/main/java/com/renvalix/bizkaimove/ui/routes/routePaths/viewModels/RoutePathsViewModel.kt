/*
 * Keeps the Route given at construction as a read-only property and adds no other state or logic.
 */
package com.renvalix.bizkaimove.ui.routes.routePaths.viewModels

import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.domain.entities.django.Route

class RoutePathsViewModel(
    val route: Route,
) : ViewModel() {

}
