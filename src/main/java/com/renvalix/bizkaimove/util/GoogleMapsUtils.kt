/*
 * Helpers for map code: pick a representative point of a path, convert path points between the two
 * Google LatLng types, and read the Maps API key from the manifest metadata. The key lookup must
 * run with a context whose package declares that metadata entry.
 */
package com.renvalix.bizkaimove.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.maps.model.LatLng

fun computeCentroid(points: List<LatLng>): LatLng {
    // Picks one stored point near the middle rather than averaging: 4 points give index 2, 5 give
    // index 2, 1 gives index 0.
    return points[points.size / 2]
}

/**
 * A null receiver yields an empty list rather than failing, and a new mutable list is built on
 * each call.
 */
fun List<com.google.maps.model.LatLng>?.convertGoogleLatLng(): List<LatLng> {
    val path: MutableList<LatLng> = ArrayList()
    if (this != null) {
        for (latLng in this) {
            path.add(LatLng(latLng.lat, latLng.lng))
        }
    }
    return path
}

@Throws(
    PackageManager.NameNotFoundException::class,
    NullPointerException::class
)
fun getApiKey(applicationContext: Context): String {
    // API 33 and later take the flags-object overload, and older releases fall back to the
    // deprecated int-flags form.
    val ai: ApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        applicationContext.packageManager.getApplicationInfo(
            applicationContext.packageName,
            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        applicationContext.packageManager.getApplicationInfo(
            applicationContext.packageName,
            PackageManager.GET_META_DATA
        )
    }
    // A missing metadata bundle surfaces as the NullPointerException declared above.
    val value = ai.metaData.getCharSequence("com.google.android.geo.API_KEY")
    return value.toString()
}
