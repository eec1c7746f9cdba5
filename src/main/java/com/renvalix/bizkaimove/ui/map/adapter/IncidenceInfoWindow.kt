/*
 * Builds a two-line info window for a marker tagged with an Incidence. It uses one pair of format
 * strings for road works and another pair for every other type. Incidences with the pdf flag get
 * no custom view: getInfoWindow returns null, the map then asks getInfoContents, which also
 * returns null, and the map's default window is shown.
 */
package com.renvalix.bizkaimove.ui.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.RegularInfoWindowBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel

class IncidenceInfoWindow (private val context : Context) : GoogleMap.InfoWindowAdapter {

    companion object{
        val TAG = IncidenceInfoWindow::class.java.getSimpleName()
    }

    /**
     * Returning null here too is what makes the pdf case fall through to the map's default window.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        // The tag must be an Incidence; any other tag or null makes this cast throw.
        val inc: Incidence = marker.tag as Incidence
        if(!inc.pdf) {
            val binding = RegularInfoWindowBinding.inflate(LayoutInflater.from(context))

            // Only a value equal to IncidenceViewModel.ROAD_WORK takes the road-work strings,
            // whose title has no type slot. Any other type value becomes the first title argument.
            if (inc.type == IncidenceViewModel.ROAD_WORK) {
                // pk is passed as a Float in both branches, so both title formats receive the same
                // numeric type.
                binding.textViewTitleInfoWindow.text = context.getString(
                    R.string.campvg_titulo_opcional_de_la_incidencia_de_la_incidencia_de_tipo_obras_su_valor_es_referencia_descripcion_carretera_pk_valor,
                    inc.reference, inc.road, inc.pk.toFloat()
                )
                binding.textViewSubtitleInfoWindow.text = context.getString(
                    R.string.campvg_titulo_opcional_de_la_incidencia_subt_tulo_opcional_de_la_incidencia_de_la_incidencia_de_tipo_obras_su_valor_es_orientacion_valor,
                    inc.orientation
                )
            } else {
                binding.textViewTitleInfoWindow.text = context.getString(
                    R.string.campvg_titulo_opcional_de_la_incidencia_de_la_incidencia_de_tipo_no_obras_su_valor_es_tipo_referencia_descripcion_carretera_pk_valor,
                    inc.type, inc.reference, inc.road, inc.pk.toFloat()
                )
                binding.textViewSubtitleInfoWindow.text = context.getString(
                    R.string.campvg_titulo_opcional_de_la_incidencia_subt_tulo_opcional_de_la_incidencia_de_la_incidencia_de_tipo_no_obras_su_valor_es_orientacion_su_valor_es,
                    inc.orientation
                )
            }
            return binding.root
        }
        else{
            // A pdf incidence gets no custom layout at all.
            return null
        }
    }
}
