/*
 * Builds the info window for a marker whose tag is an Alert. It inflates the alert layout, fills
 * the delay line as a plural string and the origin and destination line, and returns the whole
 * view, so the map's default frame is not drawn.
 */
package com.renvalix.bizkaimove.ui.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.AlertInfoWindowBinding
import com.renvalix.bizkaimove.domain.entities.django.Alert
import com.renvalix.bizkaimove.util.ceilTiempoActualToMinutes

class AlertInfoWindow (private val context : Context) : GoogleMap.InfoWindowAdapter {

    companion object {
        val TAG: String = AlertInfoWindow::class.java.getSimpleName()
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        // The tag must be an Alert; any other tag, or null, makes this cast throw before anything
        // is inflated.
        val alert : Alert = marker.tag as Alert
        val binding = AlertInfoWindowBinding.inflate(LayoutInflater.from(context))
        val balizasTextView : TextView = binding.balizas
        val retrasoTextView : TextView = binding.retraso

        // One converted waitingTime value both selects the plural form and fills the number, so
        // under English rules 1 picks the "one" form and 5 the "other" form.
        retrasoTextView.text = context.resources.getQuantityString(R.plurals.campvg_datos_relativos_a_la_alerta_retraso_su_valor_es, ceilTiempoActualToMinutes(alert.waitingTime), ceilTiempoActualToMinutes(alert.waitingTime))
        balizasTextView.text = context.resources.getString(R.string.campvg_datos_relativos_a_la_alerta_balizas_de_origen_y_destino, alert.origin, alert.destination)

        return binding.root
    }
}
