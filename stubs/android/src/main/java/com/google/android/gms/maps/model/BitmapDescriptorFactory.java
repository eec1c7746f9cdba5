/* Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps): makes marker images
   that keep what they were made from. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Nothing needs initializing here, unlike the real factory, which throws until the maps SDK has
 * been initialized.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new NullPointerException("image must not be null");
        return new BitmapDescriptor(image, 0, Float.NaN);
    }

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(null, resourceId, Float.NaN); }

    public static BitmapDescriptor defaultMarker() { return defaultMarker(HUE_RED); }

    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(null, 0, hue); }
}
