package com.renvalix.bizkaimove.ui.routes.addRoute

import com.google.android.gms.maps.model.Marker

/**
 * Receives the Marker of a point picked on a map.
 */
interface MapPickCallback {
    fun onPointPicked(marker: Marker)
}
