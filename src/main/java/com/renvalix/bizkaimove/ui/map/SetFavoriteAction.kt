package com.renvalix.bizkaimove.ui.map

import app.map.MapMarker
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera

private object SetFavoriteAction : (Pair<MapMarker, Boolean>)-> Unit {
    override fun invoke(pair: Pair<MapMarker, Boolean>) {
        val mapMarker = pair.first
        // Throws ClassCastException when the marker's tag is not a Camera.
        val camera = mapMarker.getTag() as Camera
        camera.setFavorite(pair.second)
        mapMarker.setTag(camera)
        // Reshown to reflect the new flag.
        pair.first.showInfoWindow()
    }
}
