/*
 * Zoom bounds, kept both as Int and as Float for float-based callers.
 */
package com.renvalix.bizkaimove.util

object BizkaimoveUtil {
    const val MAX_ZOOM = 16
    const val MAX_ZOOM_F = MAX_ZOOM.toFloat()

    const val MIN_ZOOM = 10
    const val MIN_ZOOM_F = MIN_ZOOM.toFloat()
}
