package com.renvalix.bizkaimove.ui.routes.viewModels

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.network.services.RoutesService
import com.renvalix.bizkaimove.util.token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Holds the route list and per-operation results as LiveData. Every call runs on Dispatchers.IO,
 * so all updates use postValue rather than setValue.
 */
class RoutesViewModel(
    private val routesService: RoutesService,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    private val _routes = MutableLiveData<AsyncResult<List<Route>>>()
    val routes: LiveData<AsyncResult<List<Route>>> = _routes

    private val _routeEdited = MutableLiveData<AsyncResult<Route>>()
    val routeEdited: LiveData<AsyncResult<Route>> = _routeEdited

    private val _routeDeleted = MutableLiveData<AsyncResult<Route>>()
    val routeDeleted: LiveData<AsyncResult<Route>> = _routeDeleted

    private val _routesStatus = MutableLiveData<AsyncResult<Status>>()
    val routesStatus: LiveData<AsyncResult<Status>> = _routesStatus

    /**
     * Loads the list as soon as the view model is created, so the first observer gets data without
     * calling fetchRoutes.
     */
    init {
        fetchRoutes()
    }

    fun fetchRoutes() = CoroutineScope(Dispatchers.IO).launch {
        val token = sharedPreferences.token.toString()
        fetch(token)
    }

    fun deleteRoute(route: Route, position: Int) = CoroutineScope(Dispatchers.IO).launch {
        delete(sharedPreferences.token.toString(), route.id, position)
    }

    fun editRoute(route: Route) = CoroutineScope(Dispatchers.IO).launch {
        edit(sharedPreferences.token.toString(), route.id.toString(), route.name, route.period, route.hourInit, route.hourEnd)
    }

    /**
     * Query resets status to an empty AsyncResult and re-emits the current list data, which is
     * null on the first load. On failure, status and list both get the error, and the list's data
     * becomes null.
     */
    private suspend fun fetch(token: String) =
        networkBoundResource(
            query = {
                _routesStatus.postValue(AsyncResult())
                flowOf(routes.value?.data)
            },
            fetch = { routesService.retrieve(token) },
            saveFetchResult = {
                _routes.postValue(it)
            },
            onFetchFailed = {
                _routesStatus.postValue(AsyncResult.error(it, Status.Fetch))
                _routes.postValue(AsyncResult.error(it, null))
            }
        ).collect()

    /**
     * On success, posts the edited route, marks status as Fetch, then reloads the whole list in a
     * new coroutine.
     */
    private suspend fun edit(
        token: String,
        id: String,
        name: String,
        period: String,
        hourInit: String,
        hourEnd: String
    ) =
        networkBoundResource(
            query = {
                _routeEdited.postValue(AsyncResult())
                flowOf(Status.Init)
            },
            fetch = {
                routesService.edit(
                    token,
                    id,
                    name,
                    period,
                    hourInit,
                    hourEnd
                )
            },
            saveFetchResult = {
                _routeEdited.postValue(AsyncResult.success(it.data.result))
                _routesStatus.postValue(AsyncResult.success(Status.Fetch))
                fetchRoutes()
            },
            onFetchFailed = {
                _routesStatus.postValue(AsyncResult.error(it, Status.Fetch))
            }
        ).collect()

    /**
     * Same shape as edit. Success marks status as Delete and reloads the list.
     */
    private suspend fun delete(token: String, id: Int, position: Int) =
        networkBoundResource(
            query = {
                _routeDeleted.postValue(AsyncResult())
                flowOf(Status.Init)
            },
            fetch = {
                routesService.delete(
                    token,
                    id.toString()
                )
            },
            saveFetchResult = {
                _routeDeleted.postValue(AsyncResult.success(it.data.result))
                _routesStatus.postValue(AsyncResult.success(Status.Delete))
                fetchRoutes()
            },
            onFetchFailed = {
                _routesStatus.postValue(AsyncResult.error(it, Status.Fetch))
            }
        ).collect()
}
