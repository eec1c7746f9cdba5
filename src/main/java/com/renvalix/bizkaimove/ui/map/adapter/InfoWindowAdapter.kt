/*
 * Acts as a single info-window adapter for markers of four kinds and dispatches on the runtime
 * type of the marker's tag. Incidence, Viality, Camera and Alert each get their own inflated
 * layout. Any other tag, null included, yields null, so the map falls back to getInfoContents and
 * then to its default window. The branches build the same views as the single-type adapters in
 * this package, except that cameras use the favorite-camera item layout. Camera images arrive
 * through Glide after the view is returned, so their listeners call showInfoWindow to redraw the
 * window once an image is in memory. Every call inflates a fresh binding and keeps no state.
 */
package com.renvalix.bizkaimove.ui.map.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.AlertInfoWindowBinding
import com.renvalix.bizkaimove.databinding.FavoriteCameraItemBinding
import com.renvalix.bizkaimove.databinding.RegularInfoWindowBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality
import com.renvalix.bizkaimove.domain.entities.django.Alert
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.util.ceilTiempoActualToMinutes
import com.renvalix.bizkaimove.util.UrlsConfigUtil

class InfoWindowAdapter (private val context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * The map calls this only when getInfoWindow returns null; returning null here as well makes
     * it draw its default window from the marker's own title and snippet.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Marker.tag comes from a Java getter, so Kotlin cannot smart-cast it after the is-check,
        // and every branch casts explicitly. The checks run in the order Incidence, Viality,
        // Camera, Alert, and the first match wins.
        if (marker.tag is Incidence) {
            val inc : Incidence = marker.tag as Incidence
            // A pdf incidence returns null, which sends the map to its default window instead of
            // the two-line layout.
            if(!inc.pdf) {
                val binding = RegularInfoWindowBinding.inflate(LayoutInflater.from(context))

                // Road works use strings without a type slot. For every other type the value goes
                // first in the title, followed by reference, road and pk as a Float.
                if (inc.type == IncidenceViewModel.ROAD_WORK) {
                    binding.textViewTitleInfoWindow.text = context.getString(R.string.campvg_titulo_opcional_de_la_incidencia_de_la_incidencia_de_tipo_obras_su_valor_es_referencia_descripcion_carretera_pk_valor, inc.reference, inc.road, inc.pk.toFloat())
                    binding.textViewSubtitleInfoWindow.text = context.getString(R.string.campvg_titulo_opcional_de_la_incidencia_subt_tulo_opcional_de_la_incidencia_de_la_incidencia_de_tipo_obras_su_valor_es_orientacion_valor, inc.orientation)
                }
                else {
                    binding.textViewTitleInfoWindow.text = context.getString(R.string.campvg_titulo_opcional_de_la_incidencia_de_la_incidencia_de_tipo_no_obras_su_valor_es_tipo_referencia_descripcion_carretera_pk_valor, inc.type, inc.reference, inc.road, inc.pk.toFloat())
                    binding.textViewSubtitleInfoWindow.text = context.getString(R.string.campvg_titulo_opcional_de_la_incidencia_subt_tulo_opcional_de_la_incidencia_de_la_incidencia_de_tipo_no_obras_su_valor_es_orientacion_su_valor_es, inc.orientation)
                }
                return binding.root
            }
            else
                return null
        }
        else if(marker.tag is Viality) {
            val viality : Viality = marker.tag as Viality
            val binding = RegularInfoWindowBinding.inflate(LayoutInflater.from(context))

            binding.textViewTitleInfoWindow.setText(context.getString(R.string.campvg_titulo_opcional_de_la_viabilidad, viality.title) )
            // The status flag chooses both the inner text and, below, the colour. true gives
            // campvg_descripcion_no_viabilidad in colorFreeGreenV2, and false gives the other
            // inner string in colorNotFreeRedV2; both are wrapped by the same outer format.
            binding.textViewSubtitleInfoWindow.text = if (viality.status) {
                binding.root.resources.getString(
                    R.string.campvg_titulo_opcional_de_la_viabilidad_subt_tulo_opcional_de_la_viabilidad_texto_opcional_de_estado_de_la_viabilidad,
                    binding.root.resources.getString(R.string.campvg_descripcion_no_viabilidad)
                )
            } else {
                binding.root.resources.getString(
                    R.string.campvg_titulo_opcional_de_la_viabilidad_subt_tulo_opcional_de_la_viabilidad_texto_opcional_de_estado_de_la_viabilidad,
                    binding.root.resources.getString(R.string.campaccesibilidad_opcional_del_elemento_opcional_de_viabilidad)
                )
            }

            // The colours are resolved through the subtitle view's context, so they follow the
            // resource qualifiers of that context.
            binding.textViewSubtitleInfoWindow.setTextColor(
                if (viality.status) {
                    ContextCompat.getColor(
                        binding.textViewSubtitleInfoWindow.context,
                        R.color.colorFreeGreenV2
                    )
                } else {
                    ContextCompat.getColor(
                        binding.textViewSubtitleInfoWindow.context,
                        R.color.colorNotFreeRedV2
                    )
                }
            )
            return binding.root
        }
        else if (marker.tag is Camera) {
            val camera : Camera = marker.tag as Camera
            // Cameras reuse the favorite-camera list item layout, not the dedicated camera
            // info-window layout used by CameraInfoWindow.
            val binding = FavoriteCameraItemBinding.inflate(LayoutInflater.from(context))

            if (AppCompatDelegate.getApplicationLocales().get(0)?.language == "eu"){
                binding.textViewCameraItemTitle.setText(camera.titleEu)
            }
            else{
                binding.textViewCameraItemTitle.setText(camera.titleEs)
            }
            // The item's extra text line is hidden and the inner layout's minimum height is
            // cleared, so the list item shrinks to the title, heart and image.
            binding.textViewCameraItem.visibility = View.GONE
            binding.parentConstraintLayout.minHeight = 0;
            // The favorite flag picks ic_filled_heart, otherwise ic_wired_heart. These heart loads
            // set no disk-cache strategy, so Glide's default applies, unlike the snapshot below.
            if (camera.favorite){
                Glide.with(binding.imageViewFavoriteCameraItemHeart.context)
                    .load(R.drawable.ic_filled_heart)
                    .centerCrop()
                    .listener(object: RequestListener<Drawable> {
                        // Logs the failure and each root cause. Returning false lets Glide
                        // continue its own failure handling on the target, and because no re-show
                        // is triggered, the window stays as first drawn.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            Log.e(TAG, "Load failed", e)
                            val causes = e!!.rootCauses
                            for (cause in causes) {
                                Log.e(TAG, "Caused by", cause)
                            }
                            e.logRootCauses(TAG) // prints a whole log cat message to the log

                            return false
                        }

                        // showInfoWindow calls getInfoWindow again. The fresh loads it starts then
                        // come from memory and are skipped by this check, which ends the cycle
                        // after one redraw per asynchronous delivery.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            if (dataSource != DataSource.MEMORY_CACHE) {
                                marker.showInfoWindow();
                            }
                            return false
                        }
                    })

                    .into(binding.imageViewFavoriteCameraItemHeart)
            }
            else {
                // This branch mirrors the favorite branch apart from the drawable, so any change
                // to listeners or caching must be made in both.
                Glide.with(binding.imageViewFavoriteCameraItemHeart.context)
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

                    .into(binding.imageViewFavoriteCameraItemHeart)
            }

            // The snapshot address is built from camera.image and logged at debug level before
            // loading.
            val url = UrlsConfigUtil.constructCameraUrl(context, camera.image)
            Log.d(TAG,url)
            // The snapshot skips the disk cache but still lands in the memory cache, and the
            // re-shown window relies on that to draw it synchronously.
            Glide.with(binding.imageViewCameraItem.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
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
                .into(binding.imageViewCameraItem)

            val constraintLayout = binding.root
            // The root's minimum height is cleared as well, then a new layout pass is requested
            // before the map measures the returned view.
            constraintLayout.minimumHeight = 0
            constraintLayout.requestLayout()

            return constraintLayout
        }
        else if (marker.tag is Alert) {
            val alert : Alert = marker.tag as Alert
            val binding = AlertInfoWindowBinding.inflate(LayoutInflater.from(context))
            val balizasTextView : TextView = binding.balizas
            val retrasoTextView : TextView = binding.retraso

            // One converted waitingTime value selects the plural form and also fills the number;
            // for example, 1 picks the "one" form and 12 the "other" form under English rules.
            retrasoTextView.text = context.resources.getQuantityString(R.plurals.campvg_datos_relativos_a_la_alerta_retraso_su_valor_es, ceilTiempoActualToMinutes(alert.waitingTime), ceilTiempoActualToMinutes(alert.waitingTime))
            // Origin and destination fill the two placeholders in that order.
            balizasTextView.text = context.resources.getString(R.string.campvg_datos_relativos_a_la_alerta_balizas_de_origen_y_destino, alert.origin, alert.destination)

            return binding.root
        }
        else
            return null
    }

    companion object {
        /**
         * Tag for every Log call in the camera branch's Glide listeners.
         */
        val TAG: String = InfoWindowAdapter::class.java.getSimpleName()
    }
}
