package com.renvalix.bizkaimove.ui.routes.addRoute

import mapmodel.MapMarker

/**
 * Receives the MapMarker of a point picked on a map.
 */
interface MapPickCallback {
    fun onPointPicked(marker: MapMarker)
}
