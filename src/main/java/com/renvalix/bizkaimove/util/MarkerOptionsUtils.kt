/*
 * Turns a drawable resource, such as a vector icon, into a map marker bitmap descriptor by drawing
 * it onto a bitmap of the drawable's intrinsic size.
 */
package com.renvalix.bizkaimove.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import androidx.core.content.ContextCompat

fun bitmapFromResources(context: Context, resourceId: Int): BitmapDescriptor {
    val vectorDrawable = ContextCompat.getDrawable(context, resourceId)
    var descriptor: BitmapDescriptor? = null

    vectorDrawable?.let {
        // Bounds must be set before draw, or the drawable paints nothing into the canvas; a 24×48
        // icon yields a 24×48 ARGB bitmap.
        it.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val viewBitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(viewBitmap)
        vectorDrawable.draw(canvas)
        descriptor = BitmapDescriptorFactory.fromBitmap(viewBitmap)
    }

    // Reached only when getDrawable returned null for the resource id.
    return descriptor ?: run {
        val bm = Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
        BitmapDescriptorFactory.fromBitmap(bm)
    }
}

/**
 * The extension compiles to a static bitmapFromResources(Context, int), the same JVM signature as
 * the function above, so it needs a distinct JVM name.
 */
@JvmName("contextBitmapFromResources")
fun Context.bitmapFromResources(resourceId: Int) = bitmapFromResources(this, resourceId)
