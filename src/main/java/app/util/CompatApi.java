/*
 * Static helpers that set or clear the color-space and config fields on BitmapFactory.Options and
 * start a foreground service, keeping these newer-API calls in one place.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class CompatApi {

    public static void clearPreferredColorSpace(final BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /**
     * The given color space is stored as is, null included.
     */
    public static void setPreferredColorSpace(final BitmapFactory.Options options, final ColorSpace preferredColorSpace) {
        options.inPreferredColorSpace = preferredColorSpace;
    }

    public static void clearOutColorSpace(final BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(final BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * Needs API 26 or later, the level that added Context.startForegroundService.
     */
    public static void startForegroundCompat(final Context context, final Intent intent) {
        context.startForegroundService(intent);
    }
}
