/*
 * Renders the whole info window for a marker tagged with a Camera. It picks the title by app
 * language, then loads through Glide a heart drawable that reflects the favorite flag and the
 * camera snapshot, and returns the inflated root. The map draws the returned view once as a static
 * image. Each listener therefore calls showInfoWindow when an image arrives from outside the
 * memory cache, which runs getInfoWindow again; on that pass the images come from memory and are
 * drawn straight away. No state is kept between calls, and every call inflates a fresh binding.
 */
package com.renvalix.bizkaimove.ui.map.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.CameraInfowindowBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.util.UrlsConfigUtil

class CameraInfoWindow (private val context : Context) : GoogleMap.InfoWindowAdapter {

    companion object {
        /**
         * Tag for the Log calls in the Glide listeners below.
         */
        val TAG: String = CameraInfoWindow::class.java.getSimpleName()
    }

    /**
     * The map consults this only when getInfoWindow returns null, and that method here returns a
     * view or throws, so this path normally stays unused.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        // The tag must be a Camera; any other tag or null makes this cast throw.
        val camera : Camera = marker.tag as Camera
        val binding = CameraInfowindowBinding.inflate(LayoutInflater.from(context))

        // getApplicationLocales() is empty when no per-app language is set, so get(0) yields null
        // and the Spanish title is used; only a first locale whose language is "eu" selects
        // titleEu.
        if (AppCompatDelegate.getApplicationLocales().get(0)?.language == "eu"){
            binding.cameraInfoWindowTitle.setText(camera.titleEu)
        }
        else{
            binding.cameraInfoWindowTitle.setText(camera.titleEs)
        }

        // The two branches differ only in the drawable: a favorite gets ic_filled_heart, anything
        // else ic_wired_heart.
        if (camera.favorite){
            Glide.with(binding.cameraInfoWindowHeart.context)
                .load(R.drawable.ic_filled_heart)
                .centerCrop()
                .listener(object: RequestListener<Drawable> {
                    // Logs the failure and each root cause. Returning false leaves the failure to
                    // Glide's own handling of the target, and because no re-show happens, the open
                    // window stays as first drawn.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        Log.e(TAG, "Load failed", e)
                        val causes = e!!.rootCauses
                        for (cause in causes) {
                            Log.e(TAG, "Caused by", cause)
                        }
                        e.logRootCauses(TAG) // prints a whole log cat message to the log

                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // A memory-cache hit is delivered during into(), before the window is
                        // drawn, so it is already in the image. Re-showing for it would rebuild
                        // the window, hit the cache again and loop without end. Returning false
                        // lets Glide set the drawable into the view.
                        if (dataSource != DataSource.MEMORY_CACHE) {
                            marker.showInfoWindow();
                        }
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.cameraInfoWindowHeart)
        }
        else {
            // Same request shape as the favorite branch, so a change to caching or listeners must
            // be made in both branches.
            Glide.with(binding.cameraInfoWindowHeart.context)
                .load(R.drawable.ic_wired_heart)
                .centerCrop()
                .listener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        Log.e(TAG, "Load failed", e)
                        val causes = e!!.rootCauses
                        for (cause in causes) {
                            Log.e(TAG, "Caused by", cause)
                        }
                        e.logRootCauses(TAG) // prints a whole log cat message to the log

                        return false
                    }
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        if (dataSource != DataSource.MEMORY_CACHE) {
                            marker.showInfoWindow();
                        }
                        return false
                    }

                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.cameraInfoWindowHeart)
        }

        // The snapshot address is built from camera.image and logged at debug level, so the exact
        // requested URL can be checked in logcat.
        val url = UrlsConfigUtil.constructCameraUrl(context, camera.image)
        Log.d(TAG,url)
        // The snapshot is kept off disk, but Glide's memory cache still holds it, and the re-shown
        // window relies on that to draw it synchronously.
        Glide.with(binding.cameraInfoWindowImage.context)
            .load(url)
            .listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    Log.e(TAG, "Load failed", e)
                    val causes = e!!.rootCauses
                    for (cause in causes) {
                        Log.e(TAG, "Caused by", cause)
                    }
                    e.logRootCauses(TAG) // prints a whole log cat message to the log

                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Re-showing here is what makes a freshly downloaded snapshot appear in a
                    // window that is already open.
                    if (dataSource != DataSource.MEMORY_CACHE) {
                        marker.showInfoWindow();
                    }
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.cameraInfoWindowImage)

        val constraintLayout = binding.root
        // Zeroing the root's minimum height lets the window measure to its content instead of any
        // floor the layout sets; requestLayout asks for a new measure before the map draws it.
        constraintLayout.minimumHeight = 0
        constraintLayout.requestLayout()

        return constraintLayout
    }
}
