/*
 * Holds one camera and mirrors its favourite flag from the DAO. The init lookup and each toggle
 * run on the IO dispatcher, write the result into the camera's own favorite field, and post it to
 * isFavorite. The existence check and the insert or delete are separate DAO calls.
 */
package com.renvalix.bizkaimove.ui.side.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.domain.database.dao.CameraDao
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One camera and whether it is among the favourites (Room, matched by latitude and longitude).
 */
class CameraDetailsViewModel(
    camera: Camera,
    private val favoriteCameraDao: CameraDao
) : ViewModel() {

    /**
     * The same object that camera exposes, so the favorite flag written by the coroutines is
     * visible through both.
     */
    val currentCamera: Camera = camera

    private val _camera = MutableLiveData(camera)

    val camera: LiveData<Camera> = _camera

    private val _isFavorite = MutableLiveData<Boolean>()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            currentCamera.favorite = favoriteCameraDao.isAlreadyFavorite(currentCamera.latitude, currentCamera.longitude) > 0
            _isFavorite.postValue(currentCamera.favorite)
        }
    }

    fun isFavorite(): LiveData<Boolean> = _isFavorite

    /**
     * Adds the camera to the favourites, or removes it if it is there already.
     */
    fun processFavorite() {
        CoroutineScope(Dispatchers.IO).launch {
            // Sets the flag to the new state. A count of 0 means no stored row, so the camera
            // becomes a favourite and is inserted. Any count above 0 means it is deleted by its
            // coordinates.
            currentCamera.favorite = favoriteCameraDao.isAlreadyFavorite(currentCamera.latitude, currentCamera.longitude) == 0
            if (currentCamera.favorite) favoriteCameraDao.insertCameras(currentCamera)
            else favoriteCameraDao.deleteCamera(currentCamera.latitude, currentCamera.longitude)
            _isFavorite.postValue(currentCamera.favorite)
        }
    }
}
