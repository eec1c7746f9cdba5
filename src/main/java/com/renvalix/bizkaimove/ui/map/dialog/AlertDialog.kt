/*
 * Shows one alert's details in a dialog. onCreateView inflates the binding, then setView fills in
 * a waiting-time line and an origin-to-destination line from the Alert passed to the constructor.
 * After that, setListeners runs, and it attaches nothing.
 */
package com.renvalix.bizkaimove.ui.map.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.AlertDialogBinding
import com.renvalix.bizkaimove.domain.entities.django.Alert
import com.renvalix.bizkaimove.util.ceilTiempoActualToMinutes

class AlertDialog(private val alert:Alert): DialogFragment() {
    private lateinit var binding: AlertDialogBinding

    companion object {
        const val TAG = "AlertDialog"
    }

    private fun setView(alert: Alert){
        // The value from ceilTiempoActualToMinutes is passed twice: first as the count that picks
        // the plural form, then as the number formatted into that form.
        binding.retraso.text=this.resources.getQuantityString(R.plurals.alert_details_waitingTime_8,ceilTiempoActualToMinutes(alert.waitingTime), ceilTiempoActualToMinutes(alert.waitingTime))
        binding.balizas.text=this.resources.getString(R.string.alert_details_stopsDescription_4,alert.origin,alert.destination)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = AlertDialogBinding.inflate(inflater,container,false)
        // setView runs only after binding is assigned, because it writes straight into the bound
        // views.
        setView(alert)
        setListeners()
        return binding.root
    }


    private fun setListeners() {
    }
}
