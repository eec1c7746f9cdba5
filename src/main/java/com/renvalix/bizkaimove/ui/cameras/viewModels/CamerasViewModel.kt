/*
 * Keeps the camera screen's state. It loads cameras and roads from a remote service using a stored
 * token, splits the active cameras into single cameras and groups, and mirrors the favorites kept
 * in a local database. Results are posted to LiveData from IO coroutines, so observers get them on
 * the main thread. Loading runs once at construction, and initRepeat repeats both fetches on a
 * timer. Favorite changes write to the database in the background and edit the shared in-memory
 * favorites list in place, and marker toggles are reported through favoritedCameraMarker.
 */
package com.renvalix.bizkaimove.ui.cameras.viewModels

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.Marker
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.database.FavoriteCameraDatabase
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.django.CameraGroup
import com.renvalix.bizkaimove.domain.entities.django.RoadWithCameras
import com.renvalix.bizkaimove.network.entities.django.RoadWithCameraResponse
import com.renvalix.bizkaimove.network.services.CamerasService
import com.renvalix.bizkaimove.util.getToken
import com.renvalix.bizkaimove.util.launchPeriodicAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ViewModel con la información de las cámaras
 *
 * Viewmodel to save the camera info used to show cameras
 * In [cameras] save the cameras that are available to show
 * In [roadsWithCameras] gets the cameras and his roads
 * In [cameraGroups] save the active camera groups
 */
class CamerasViewModel(
        private val camerasService: CamerasService,
        private val favoriteCameraDatabase: FavoriteCameraDatabase,
        private val sharedPreferences: SharedPreferences
) : ViewModel() {
    /**
     * Active single cameras from the service response, with group entries left out.
     */
    private val _cameras = MutableLiveData<List<Camera>>()

    val cameras: LiveData<List<Camera>> = _cameras

    /**
     * Active group entries, each built with the whole response so that CameraGroup can look at the
     * other cameras.
     */
    private val _cameraGroups = MutableLiveData<List<CameraGroup>>()

    val cameraGroups: LiveData<List<CameraGroup>> = _cameraGroups

    /**
     * A MutableList so that add, remove and removeAt can change it without posting a new value.
     */
    private val _favoriteCameras = MutableLiveData<MutableList<Camera>>()

    val favoriteCameras: LiveData<MutableList<Camera>> = _favoriteCameras

    /**
     * The toggled marker paired with its new state: true after adding, false after removing.
     */
    private val _favoritedCameraMarker = MutableLiveData<Pair<Marker, Boolean>>()

    val favoritedCameraMarker: LiveData<Pair<Marker, Boolean>> = _favoritedCameraMarker

    private val _roadsWithCameras = MutableLiveData<List<RoadWithCameras>>()

    val roadsWithCameras: LiveData<List<RoadWithCameras>> = _roadsWithCameras

    /**
     * Holds only the status of each AsyncResult from the road fetch.
     */
    private val _roadsStatus = MutableLiveData<Any?>()

    val roadsStatus: LiveData<Any?> = _roadsStatus

    init {
        // Cameras load before roads because both calls run one after the other in one coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            fetchCameras()
            fetchRoadsWithCameras()
        }
    }

    private suspend fun fetchCameras() {
        // Without a stored token, nothing is fetched and no LiveData changes.
        val token = sharedPreferences.getToken() ?: return
        // Emits loading states, fetches and saves the cameras, then emits the result or the error
        flow<AsyncResult<Nothing?>> {
            emit(AsyncResult.loading(null))
            val data = flow { emit(null) }.first()
            emit(AsyncResult.loading(data))
            // Each emission of allCameras first reloads favorites from the database, and favorites
            // are posted before the cameras.
            val results = try {
                AsyncResult.success(
                    camerasService.allCameras(token).collect { cameras ->
                        _favoriteCameras.postValue(favoriteCameraDatabase.cameraDao().getAllCameras().toMutableList())

                        // An entry with activa true and isGroup false becomes a Camera. For
                        // example, three active entries, one of them a group, give two cameras
                        // here and one group below.
                        _cameras.postValue(cameras.filter {
                            it.activa && !it.isGroup
                        }.map(
                                (::Camera)
                        ))
                        _cameraGroups.postValue(cameras.filter {
                            it.activa && it.isGroup
                        }.map { cameraGroup ->
                            CameraGroup(cameraGroup, cameras)
                        })
                    }
                )
                flow { emit(null) }.map { AsyncResult.success(it) }
            } catch (throwable: Throwable) {
                // A failure in the service flow or in the database read is caught here and becomes
                // an error result, and the collect below discards every result.
                flow { emit(null) }.map { AsyncResult.error(throwable, it) }
            }
            emitAll(results)
        }.collect()
    }

    private suspend fun fetchRoadsWithCameras() {

        val token = sharedPreferences.getToken() ?: return

        // Emits loading states, fetches and saves the roads, then emits the result or the error
        flow<AsyncResult<List<RoadWithCameraResponse>>> {
            emit(AsyncResult.loading(null))
            val data = flow<List<RoadWithCameraResponse>> { emit(emptyList()) }.first()
            emit(AsyncResult.loading(data))
            val results = try {
                AsyncResult.success(
                    camerasService.roadsWithCameras(
                            token,
                    ).collect {
                        // Each response item maps one-to-one to a RoadWithCameras.
                        _roadsWithCameras.postValue(it.map(::RoadWithCameras))
                    }
                )
                flow<List<RoadWithCameraResponse>> { emit(emptyList()) }.map { AsyncResult.success(it) }
            } catch (throwable: Throwable) {
                flow<List<RoadWithCameraResponse>> { emit(emptyList()) }.map { AsyncResult.error(throwable, it) }
            }
            // Each emitted result posts its status to roadsStatus: loading twice, then success or
            // error.
            emitAll(results)
        }.collect { result ->
            _roadsStatus.postValue(result.status)
        }
    }

    fun isFavorite(camera: Camera): Boolean {
        // Favorites match on exact latitude and longitude equality, not on object identity. The
        // result is false while favorites have not loaded.
        return favoriteCameras.value?.find { it.latitude == camera.latitude && it.longitude == camera.longitude } != null
    }

    fun addMarkerToFavorite(cameraMarker: Marker) {

        // The marker's tag must hold a Camera, or the cast throws ClassCastException.
        val camera = cameraMarker.tag as Camera
        CoroutineScope(Dispatchers.IO).launch {
            // camera.favorite holds the state before the toggle, so true means remove.
            if (camera.favorite){
                removeFromFavorite(camera = camera)
            }else{
                addToFavorite(camera = camera)
            }
        }.invokeOnCompletion {
            // Runs after the database coroutine ends and edits the in-memory list directly,
            // without posting favoriteCameras.
            if (camera.favorite){
                favoriteCameras.value
                    ?.find { it.longitude == camera.longitude && it.latitude == camera.latitude }
                    ?.let { favoriteCameras.value?.remove(it) }
                _favoritedCameraMarker.postValue(Pair(cameraMarker, false))
            }else{
                favoriteCameras.value?.add(camera)
                _favoritedCameraMarker.postValue(Pair(cameraMarker, true))
            }


        }
    }

    /**
     * Replaces the favorites with a new list read from the database, so observers get a new list
     * object.
     */
    fun reloadFavorites() = CoroutineScope(Dispatchers.IO).launch {

        _favoriteCameras.postValue(favoriteCameraDatabase.cameraDao().getAllCameras().toMutableList())

    }

    fun removeCameraToFavorite(camera: Camera,position:Int) {
        // Position must be an index into the current favorites list. If it is out of range,
        // removeAt throws and the database delete does not run. The list is the one the adapter
        // holds, so it changes on the main thread, before the adapter is told.
        favoriteCameras.value?.removeAt(position)
        CoroutineScope(Dispatchers.IO).launch {
            removeFromFavorite(camera = camera)
        }
    }

    /**
     * Deletes by coordinates, the same key that isFavorite matches on.
     */
    private fun removeFromFavorite(camera: Camera) {
        favoriteCameraDatabase.cameraDao()
            .deleteCamera(camera.latitude, camera.longitude)
    }

    private fun addToFavorite(camera: Camera) {
        favoriteCameraDatabase.cameraDao().insertCameras(camera)
    }


    private var repeatJob: Job? = null

    fun initRepeat() {
        // One loop per view model: a new call replaces the previous loop, and clearing the view
        // model ends it.
        repeatJob?.cancel()
        repeatJob = viewModelScope.launch(Dispatchers.IO) {
            // Passes 30 * 1000 = 30000 as the period. Each tick launches its own child in
            // viewModelScope, so the tick returns at once and clearing the view model cancels
            // fetches that are still running.
            launchPeriodicAsync(30 * 1000) {
                viewModelScope.launch(Dispatchers.IO) {
                    fetchCameras()
                    fetchRoadsWithCameras()
                }
            }
        }
    }

    /**
     * Filters the loaded roads by name, ignoring case. An empty query matches every road, and the
     * result is null before any roads have loaded.
     */
    fun search(query: String) =
        _roadsWithCameras.value?.filter { it.name.contains(query, ignoreCase = true) }

}
