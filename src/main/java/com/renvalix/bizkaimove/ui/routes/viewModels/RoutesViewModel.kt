/*
 * Holds the routes screen state as LiveData: the route list, an edit flag, a deletion pair of
 * integers and a load status. The mutable backing fields are internal, so helpers that receive the
 * view model itself can write them. Every action launches in a fresh IO-dispatcher scope and reads
 * the token from shared preferences at call time.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.commons.Status
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import com.renvalix.bizkaimove.network.services.RoutesService
import com.renvalix.bizkaimove.util.token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class RoutesViewModel(
    internal val routesService: RoutesService,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    internal val _routes = MutableLiveData<MutableList<Route>>()
    val routes: LiveData<MutableList<Route>> = _routes

    internal val _routeEdited = MutableLiveData<Boolean>()
    val routeEdited: LiveData<Boolean> = _routeEdited

    internal val _routeDeleted = MutableLiveData<Pair<Int, Int>>()
    val routeDeleted: LiveData<Pair<Int, Int>> = _routeDeleted

    internal val _routesStatus = MutableLiveData<Status>()
    val routesStatus: LiveData<Status> = _routesStatus

    /**
     * A fetch starts as soon as the view model is built, before any observer attaches.
     */
    init {
        fetchRoutes()
    }

    fun fetchRoutes() = CoroutineScope(Dispatchers.IO).launch {
        val token = sharedPreferences.token.toString()
        flow<AsyncResult<List<RouteAlertResponse>>> { RoutesFetchBoundResource(this@RoutesViewModel, token, token)(this) }
            .collect(RoutesStatusCollector(this@RoutesViewModel))
    }

    fun deleteRoute(route: Route, position: Int) = CoroutineScope(Dispatchers.IO).launch {
        // Collecting with no action just drives the flow so emitDeleteResource runs, and anything
        // it emits is discarded here.
        flow<AsyncResult<*>> { emitDeleteResource(this@RoutesViewModel, position, sharedPreferences.token.toString(), route.id) }.collect()
    }

    fun editRoute(route: Route) = CoroutineScope(Dispatchers.IO).launch {
        // The empty collect only runs editRouteFlow to completion, and any values it emits are
        // ignored at this level.
        editRouteFlow(sharedPreferences.token.toString(), route.id.toString(), route.name, route.period, route.hourInit, route.hourEnd).collect()
    }
}
