package com.renvalix.bizkaimove.util

import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera

/**
 * Sets the "favorite" variable to true in the cameras that are present
 * in the favoriteCameras parameter (by geographical position).
 */
fun List<Camera>.setCameraFavorites(favoriteCameras: List<Camera>) {
    // Every camera is reset, so stale favorites are cleared; matching uses exact Double equality
    // of coordinates.
    forEach { camera ->
        val isMatch = favoriteCameras.any { c2 ->
            c2.latitude == camera.latitude && c2.longitude == camera.longitude
        }
        if (isMatch) {
            camera.favorite = true
        } else {
            camera.favorite = false
        }
    }
}
