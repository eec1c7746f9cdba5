/*
 * Resolves the service base URLs from string resources. Each enum constant maps to one resource,
 * and camera image URLs are built on top of the main base URL. The `when` covers every constant,
 * so adding one forces a new resource mapping here.
 */
package com.renvalix.bizkaimove.util

import android.content.Context
import com.renvalix.bizkaimove.R

class UrlsConfigUtil {
    companion object {
        enum class PropertyOptions(val prop: String) {
            BIZKAIMOVE_URL("base_url_bizkaimove"),
            DJANGO_URL("base_url_django"),
            LISITT_URL("base_url_lisitt"),
            OPENDATA_EUSKADI_URL("base_url_euskadi_opendata")
        }

        fun getProperty(pContext: Context, pProp: PropertyOptions): String {
            val resources = pContext.resources
            val resId = when(pProp) {
                PropertyOptions.DJANGO_URL -> R.string.base_url_django
                PropertyOptions.BIZKAIMOVE_URL -> R.string.base_url_bizkaimove
                PropertyOptions.LISITT_URL -> R.string.base_url_lisitt
                PropertyOptions.OPENDATA_EUSKADI_URL -> R.string.base_url_euskadi_opendata
            }
            return resources.getString(resId)
        }

        fun constructCameraUrl(ctx: Context, cameraId: String): String {
            // No separator is inserted, so the base URL must end with "/". The millisecond
            // timestamp makes each call return a different URL even for the same camera id.
            return getProperty(ctx, PropertyOptions.BIZKAIMOVE_URL) + "camaras/" + cameraId + "?t=" + System.currentTimeMillis()
        }
    }
}
