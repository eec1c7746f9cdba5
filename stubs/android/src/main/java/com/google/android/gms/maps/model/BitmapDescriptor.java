/* Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): the image of a marker,
   kept as it was given to BitmapDescriptorFactory (a bitmap, a drawable resource, or the default pin and its hue). */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Unlike the real class, which is opaque, this one keeps its source readable through these
 * getters.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The bitmap given to fromBitmap, else null. */
    public Bitmap getBitmap() { return bitmap; }
    /** The resource given to fromResource, else 0. */
    public int getResourceId() { return resourceId; }
    /** The hue of a default marker, else NaN. */
    public float getHue() { return hue; }
}
