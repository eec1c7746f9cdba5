/*
 * Drives the new-route screen: origin and destination are set from map taps or Places
 * autocomplete, saveRoute asks the Directions API for driving alternatives and publishes a draft
 * Route, and saveRoutePolyline fixes one alternative's encoded path on it. From there
 * postRouteNoSensor uploads the route directly. The sensor path fetches beacons near each end and
 * beacon routes between a chosen pair through collector objects handed this ViewModel, then
 * postRouteSensor reads originBeacons, destinationBeacons and beaconsRoutes. Each step reads
 * LiveData filled by an earlier one, so the order matters, and a missing value or token makes a
 * step quietly do nothing.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.model.DirectionsResult
import com.google.maps.model.TravelMode
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Beacon
import com.renvalix.bizkaimove.domain.entities.django.BeaconRoute
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.network.services.RoutesService
import com.renvalix.bizkaimove.util.convertGoogleLatLng
import com.renvalix.bizkaimove.util.getToken
import com.renvalix.bizkaimove.util.networkBoundResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get

/**
 * Backing fields marked internal can be written from anywhere in the module, unlike the private
 * ones; every public getter exposes only read-only LiveData.
 */
class NewRouteViewModel(
    private val placesClient: PlacesClient,
    internal val routesService: RoutesService,
    internal val sharedPreferences: SharedPreferences,
    private val geoApiContext: GeoApiContext
) : ViewModel() {

    /**
     * Receives Directions API failures from processPolyline; autocomplete failures are only logged
     * and never reach it.
     */
    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable>
        get() = _error

    internal val _originSuggestions = MutableLiveData<List<AutocompletePrediction>>()
    val originSuggestions: LiveData<List<AutocompletePrediction>>
        get() = _originSuggestions

    internal val _destinationSuggestion = MutableLiveData<List<AutocompletePrediction>>()
    val destinationSuggestion: LiveData<List<AutocompletePrediction>>
        get() = _destinationSuggestion

    internal val _routeCreated = MutableLiveData<Route>()
    val routeCreated: LiveData<Route>
        get() = _routeCreated

    /**
     * Null until a directions call succeeds; then holds all alternatives, and saveRoutePolyline
     * later mutates the same object in place.
     */
    private val _route = MutableLiveData<Route?>()
    val route: LiveData<Route?>
        get() = _route

    /**
     * Set either by a map tap or by a fetched autocomplete place; saveRoute does nothing while
     * this or the destination is null.
     */
    internal val _selectedOrigin = MutableLiveData<LatLng?>()

    internal val _selectedDestination = MutableLiveData<LatLng?>()

    internal val _destinationBeacons = MutableLiveData<List<Beacon>?>()
    val destinationBeacons: LiveData<List<Beacon>?> get() = _destinationBeacons

    internal val _originBeacons = MutableLiveData<List<Beacon>?>()
    val originBeacons: LiveData<List<Beacon>?> get() = _originBeacons

    internal val _beaconsRoutes = MutableLiveData<List<BeaconRoute>?>()
    val beaconsRoutes: LiveData<List<BeaconRoute>?> get() = _beaconsRoutes


    // Asks for driving directions (with alternatives) and publishes a draft route holding all options
    private fun processPolyline(
        from: LatLng,
        to: LatLng,
        avoidTolls: Boolean,
        name: String,
        hourInit: String,
        hourEnd: String,
        period: String,
        sensor: Boolean
    ) {

        // The Android LatLng values are converted to the Directions client's own LatLng type,
        // since the two libraries do not share one.
        DirectionsApi.newRequest(geoApiContext)
            .origin(com.google.maps.model.LatLng(from.latitude, from.longitude))
            .destination(com.google.maps.model.LatLng(to.latitude, to.longitude)).apply {
                // Kept inside apply so the toll restriction is added only when asked, without
                // breaking the builder chain.
                if (avoidTolls) avoid(DirectionsApi.RouteRestriction.TOLLS)
            }.mode(TravelMode.DRIVING)
            .alternatives(true)
            .setCallback(object : PendingResult.Callback<DirectionsResult> {
                // Results come back through this asynchronous callback, so _route and _error are
                // written with postValue, which can be called from any thread.
                override fun onResult(dirResult: DirectionsResult) {
                    Log.d("NewRouteViewModel", "Call Success")
                    // With alternatives(true) the result can hold several routes; all of them are
                    // kept so saveRoutePolyline can pick one by index.
                    val routeList = dirResult.routes
                    // The period argument here carries the repeatDays value that saveRoute passes
                    // in that position.
                    _route.postValue(
                        Route(
                            0,
                            name,
                            period,
                            hourInit,
                            hourEnd,
                            null,
                            null,
                            routeList.toMutableList(),
                            sensor,
                            pathInitial = from,
                            pathFinal = to,
                        )
                    )
                }

                override fun onFailure(e: Throwable) {
                    Log.e("NewRouteViewModel", "Error a la hora de procesar la polilinea. ", e)
                    _error.postValue(e)
                }
            })

    }

    suspend fun getBeaconsDestination(token: String, point: LatLng) {
        // fetch returns a flow that saveFetchResult collects into the collector; the trailing
        // collect() drives the outer flow, so this suspends until it completes.
        networkBoundResource<_, Nothing>(
            fetch = { routesService.nearBeacons(token, point) },
            saveFetchResult = { it.collect(DestinationBeaconsCollector(this@NewRouteViewModel)) }
        ).collect()
    }


    /**
     * Same nearBeacons call as getBeaconsDestination; only the collector receiving the result
     * differs.
     */
    suspend fun getBeaconsOrigin(token: String, point: LatLng) {
        networkBoundResource<_, Nothing>(
            fetch = { routesService.nearBeacons(token, point) },
            saveFetchResult = { it.collect(BeaconsOriginCollector(this@NewRouteViewModel)) }
        ).collect()
    }

    private suspend fun beaconsRoute(token: String, idOriginBeacon: String, idDestinationBeacon: String) {
        // The flow is cold, so BeaconsRouteFetch runs with this flow's collector only once
        // collect() starts it, and the call suspends until it ends.
        flow<AsyncResult<Void?>> { BeaconsRouteFetch(this@NewRouteViewModel, token, idOriginBeacon, idDestinationBeacon)(this) }.collect()
    }

    private suspend fun postRouteSensors(
        token: String,
        name: String,
        period: String,
        hourInit: String,
        hourEnd: String,
        pathRaw: String,
        originBeacon: String,
        destinationBeacon: String,
        beaconPath: String

    ) {
        // Unlike postRoute, this also sends the chosen origin and destination beacon ids and the
        // beacon route id as a string.
        networkBoundResource<_, Nothing>(
            fetch = {
                routesService.createRouteSensor(
                    token = token,
                    name = name,
                    period = period,
                    hourInit = hourInit,
                    hourEnd = hourEnd,
                    rawPointList = pathRaw,
                    originBeacon = originBeacon,
                    beaconPath = beaconPath,
                    destinationBeacon = destinationBeacon
                )
            },
            saveFetchResult = { it.collect(RouteCreatedCollector(this@NewRouteViewModel)) }
        ).collect()
    }


    private suspend fun postRoute(
        token: String,
        name: String,
        period: String,
        hourInit: String,
        hourEnd: String,
        pathRaw: String

    ) {
        networkBoundResource<_, Nothing>(
            fetch = {
                routesService.createRoute(
                    token = token,
                    name = name,
                    period = period,
                    hourInit = hourInit,
                    hourEnd = hourEnd,
                    rawPointList = pathRaw
                )
            },
            saveFetchResult = { it.collect(RouteCreatedCollector(this@NewRouteViewModel)) }
        ).collect()
    }

    /**
     * Runs in a standalone IO scope; the returned Job is the only handle for cancelling it.
     */
    fun getBeaconsRoute(origin: Int, destination: Int) = CoroutineScope(Dispatchers.IO).launch {
        // getOrNull means an out-of-range index, an unloaded beacon list or a missing token skips
        // the request without error.
        originBeacons.value?.getOrNull(origin)?.id?.let { originId ->
            destinationBeacons.value?.getOrNull(destination)?.id?.let { destinationId ->
                sharedPreferences.getToken()?.let { token ->
                    beaconsRoute(token, originId, destinationId)
                }
            }
        }
    }

    fun postRouteSensor(originBeacon: Int, destinationBeacon: Int, beaconPath: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // Every list, the route's pathRaw and the token must be present or nothing is sent;
            // the three indices are applied directly, so each must lie within its list.
            route.value?.let { route ->
                originBeacons.value?.let { originBeacons ->
                    destinationBeacons.value?.let { destinationBeacons ->
                        beaconsRoutes.value?.let { beaconRoutes ->
                            route.pathRaw?.let { pathRaw ->
                                sharedPreferences.getToken()?.let { token ->
                                    postRouteSensors(
                                        token = token,
                                        name = route.name,
                                        period = route.period,
                                        hourInit = route.hourInit,
                                        hourEnd = route.hourEnd,
                                        pathRaw = pathRaw,
                                        originBeacon = originBeacons[originBeacon].id,
                                        destinationBeacon = destinationBeacons[destinationBeacon].id,
                                        beaconPath = beaconRoutes[beaconPath].id.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun postRouteNoSensor() {
        CoroutineScope(Dispatchers.IO).launch {
            // pathRaw is only set by saveRoutePolyline, so the route is not uploaded until an
            // alternative has been chosen.
            route.value?.let { route ->
                route.pathRaw?.let { pathRaw ->
                    sharedPreferences.getToken()?.let { token ->
                        postRoute(
                            token = token,
                            name = route.name,
                            period = route.period,
                            hourInit = route.hourInit,
                            hourEnd = route.hourEnd,
                            pathRaw = pathRaw

                        )

                    }

                }
            }
        }
    }

    fun saveRoute(
        avoidTolls: Boolean,
        name: String,
        hourInit: String,
        hourEnd: String,
        repeatDays: String,
        sensor: Boolean
    ) {
        // These reads see a posted selection only after the main thread has applied it, so a
        // selection posted just before may not be visible yet.
        val origin = _selectedOrigin.value
        val destination = _selectedDestination.value
        if (origin != null && destination != null)
            processPolyline(
                origin,
                destination,
                avoidTolls,
                name,
                hourInit,
                hourEnd,
                repeatDays,
                sensor
            )
    }

    // Keeps only the chosen alternative's polyline on the draft route
    fun saveRoutePolyline(routeSelected: Int) {
        // apply mutates the Route object already held by _route and reposts that same instance; an
        // index outside routeOptions throws.
        route.value?.let { r ->
            _route.postValue(
                route.value?.apply {
                    // Example: with three alternatives, routeSelected 1 keeps the second route's
                    // encoded overview polyline as pathRaw and its decoded points as path.
                    pathRaw = r.routeOptions?.get(routeSelected)?.overviewPolyline?.encodedPath
                    path = r.routeOptions?.get(routeSelected)?.overviewPolyline?.decodePath().convertGoogleLatLng()
                }
            )

        }
    }

    /**
     * Return the current LiveData value, which may be null before any selection or while a posted
     * one is still pending.
     */
    fun getOriginLatLong() = _selectedOrigin.value
    fun getDestinationLatLong() = _selectedDestination.value

    /**
     * Map taps use postValue as well, so the new point is applied on the main thread's next turn,
     * not at once.
     */
    fun selectOriginOnMap(latLng: LatLng) {
        _selectedOrigin.postValue(latLng)
    }

    fun selectDestinationOnMap(latLng: LatLng) {
        _selectedDestination.postValue(latLng)
    }

    /**
     * Each query starts a new session token; predictions are biased toward the CENTER_POINT
     * provided by Koin, restricted to country code ES and to cities, and sent to origin or
     * destination suggestions by isDestination. The Places Task is returned to the caller.
     */
    fun getPredictions(
        string: String,
        isDestination: Boolean = false
    ) = placesClient.findAutocompletePredictions(
        FindAutocompletePredictionsRequest.builder()
            .setOrigin(get(LatLng::class.java, named("CENTER_POINT")))
            .setCountries("ES")
            .setTypesFilter(listOf("(cities)"))
            .setSessionToken(AutocompleteSessionToken.newInstance())
            .setQuery(string)
            .build()
    ).addOnSuccessListener { response ->
        if (isDestination) {
            _destinationSuggestion.postValue(response.autocompletePredictions)
        } else {
            _originSuggestions.postValue(response.autocompletePredictions)
        }
    }
        .addOnFailureListener { ex ->
            Log.e("Error Autocomplete", "Error a la hora de autocompletar...", ex)
        }

    /**
     * Only LAT_LNG is requested; a place with no coordinates leaves the current selection
     * unchanged, and no failure listener is attached.
     */
    fun selectSuggestion(
        item: AutocompletePrediction,
        isDestination: Boolean = false
    ) = placesClient.fetchPlace(
        FetchPlaceRequest.newInstance(
            item.placeId, listOf(Place.Field.LAT_LNG)
        )
    ).addOnSuccessListener { response ->
        response.place.latLng?.let { latLng ->
            if (isDestination) {
                _selectedDestination.postValue(latLng)
            } else {
                _selectedOrigin.postValue(latLng)
            }
        }
    }


}
