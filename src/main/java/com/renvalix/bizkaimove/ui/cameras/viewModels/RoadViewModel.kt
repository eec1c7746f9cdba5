/*
 * Keeps the favorite flag on one road's cameras in step with a local favorites database.
 * Construction starts a refresh, and favoriteClick adds or removes a stored row and then
 * re-applies the stored list to the cameras. Database work runs on the IO dispatcher, and each
 * callback is posted to the main thread afterward.
 */
package com.renvalix.bizkaimove.ui.cameras.viewModels

import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.domain.database.FavoriteCameraDatabase
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.django.RoadWithCameras
import com.renvalix.bizkaimove.util.setCameraFavorites
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoadViewModel(
    val road: RoadWithCameras,
    val favoriteCameraDatabase: FavoriteCameraDatabase
) : ViewModel() {

    init {
        getFavorites()
    }

    fun favoriteClick(camera: Camera, onComplete: () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch {
            // The current flag picks the action: a favorite is deleted by its latitude and
            // longitude, and any other camera is inserted.
            if (camera.favorite)
                favoriteCameraDatabase.cameraDao()
                    .deleteCamera(camera.latitude, camera.longitude)
            else
                favoriteCameraDatabase.cameraDao()
                    .insertCameras(camera)

            setCameraFavorites()
        }
        // The completion handler fires whether the job finished or failed, so onComplete runs in
        // both cases.
        job.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch { onComplete() }
        }
    }

    fun getFavorites(onComplete: () -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch { setCameraFavorites() }
            .invokeOnCompletion { CoroutineScope(Dispatchers.Main).launch { onComplete() } }
    }

    fun setCameraFavorites() {
        road.cameras.setCameraFavorites(
            favoriteCameraDatabase.cameraDao().getAllCameras()
        )
    }

}
