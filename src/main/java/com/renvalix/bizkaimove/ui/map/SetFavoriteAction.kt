/*
 * Writes the pair's flag into the favorite field of the Camera held in the marker's tag, then
 * shows the info window again so it reflects the change.
 */
package com.renvalix.bizkaimove.ui.map

import com.google.android.gms.maps.model.Marker
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera

internal object SetFavoriteAction : (Pair<Marker, Boolean>)-> Unit {
    override fun invoke(pair: Pair<Marker, Boolean>) {
        val mapMarker = pair.first
        val camera = mapMarker.tag as Camera
        camera.favorite = pair.second
        mapMarker.tag = camera
        pair.first.showInfoWindow()
    }
}
