/*
 * Builds the info window for a marker tagged with a Viality. The title comes from the viality's
 * title, and the subtitle's text and colour both follow the status flag, so the two always agree.
 * The full view is returned, so the map's default frame is not drawn, and every call inflates a
 * fresh binding.
 */
package com.renvalix.bizkaimove.ui.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.RegularInfoWindowBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality

class VialityInfoWindow (private val context: Context) : GoogleMap.InfoWindowAdapter {

    companion object {
        val TAG: String = VialityInfoWindow::class.java.getSimpleName()
    }

    /**
     * Consulted only if getInfoWindow returns null, which this class does not do; a wrong tag
     * throws instead.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        // The tag must be a Viality; any other tag or null makes this cast throw.
        val viality : Viality = marker.tag as Viality
        val binding = RegularInfoWindowBinding.inflate(LayoutInflater.from(context))

        binding.textViewTitleInfoWindow.setText(context.getString(R.string.campvg_titulo_opcional_de_la_viabilidad, viality.title) )
        // true selects campvg_descripcion_no_viabilidad and false the other inner string; either
        // one is inserted into the same outer format.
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

        // Same flag, same split: true gives colorFreeGreenV2 and false colorNotFreeRedV2, resolved
        // through the subtitle view's context. Changing one branch above without this one would
        // let the text and colour disagree.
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
}
