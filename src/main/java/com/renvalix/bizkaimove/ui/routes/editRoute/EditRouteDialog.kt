package com.renvalix.bizkaimove.ui.routes.editRoute

import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import textutils.formatTime
import textutils.zeroPad

import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.EditRouteDialogBinding
import com.renvalix.bizkaimove.domain.entities.django.Route

/**
 * Shows an existing Route for editing. The result goes to callback, and the dialog closes itself
 * after delete or save.
 */
class EditRouteDialog(
    private val route: Route,
    private val callback: EditRouteDialogCallback
) : DialogFragment() {

    private lateinit var binding: EditRouteDialogBinding

    /**
     * Concatenates one weekday string per checked chip, in checkedChipIds order. With no chip
     * checked the result is an empty string.
     */
    private fun getRepeatingDays(): String {
        val binding = binding.includeNotification
        var daysString = ""
        binding.chipGroup.checkedChipIds.forEach { id ->
            when (id) {
                R.id.chip_monday -> daysString += getString(R.string.weekday_monday)
                R.id.chip_tuesday -> daysString += getString(R.string.weekday_tuesday)
                R.id.chip_wednesday -> daysString += getString(R.string.weekday_wednesday)
                R.id.chip_thursday -> daysString += getString(R.string.weekday_thursday)
                R.id.chip_friday -> daysString += getString(R.string.weekday_friday)
                R.id.chip_saturday -> daysString += getString(R.string.weekday_saturday)
                R.id.chip_sunday -> daysString += getString(R.string.weekday_sunday)
            }
        }
        return daysString
    }

    private fun setListeners() {

        binding.apply {

            buttonDelete.setOnClickListener {
                // Passes the route as given to the dialog, ignoring any unsaved edits in the form.
                callback.onDelete(route)
                dismiss()
            }

            imageViewEditRouteDialogClose.setOnClickListener { dismiss() }

            includeTime.apply {
                textViewRouteTimeFromPicker.setOnClickListener {
                    // Both pickers open at 00:00 on a 24-hour clock, not at the time currently
                    // shown.
                    TimePickerDialog(requireContext(), { _, hour, minute ->
                            textViewRouteTimeFromPicker.text = getString(R.string.route_time_init, zeroPad(2, hour.toString()), zeroPad(2, minute.toString()))
                        }, 0, 0, true
                    ).show()
                }
                textViewRouteTimeToPicker.setOnClickListener {
                    TimePickerDialog(requireContext(), { _, hour, minute ->
                            textViewRouteTimeToPicker.text = getString(R.string.route_time_init, zeroPad(2, hour.toString()), zeroPad(2, minute.toString()))
                        }, 0, 0, true
                    ).show()
                }
            }

            buttonSave.setOnClickListener {
                // Keeps route.id so the receiver can match the edited route to the original. Both
                // times are taken as the displayed text.
                val mRoute = Route(
                    route.id,
                    includeName.inputTextNewRouteName.text.toString(),
                    getRepeatingDays(),
                    includeTime.textViewRouteTimeFromPicker.text.toString(),
                    includeTime.textViewRouteTimeToPicker.text.toString(),
                    null
                )
                callback.onSave(mRoute)
                dismiss()
            }
        }
    }

    private fun setView(route: Route) {
        binding.apply {
            includeName.inputTextNewRouteName.setText(route.name)
            includeTime.apply {
                textViewRouteTimeFromPicker.text = formatTime(3, route.hourInit)
                textViewRouteTimeToPicker.text = formatTime(3, route.hourEnd)
            }
            // period is read one character at a time, so a day re-checks its chip only if its
            // weekday string is exactly one character.
            route.period.forEach { day ->
                val mDay = day.toString()
                when (mDay) {
                    getString(R.string.weekday_monday) -> includeNotification.chipMonday.isChecked = true
                    getString(R.string.weekday_tuesday) -> includeNotification.chipTuesday.isChecked = true
                    getString(R.string.weekday_wednesday) -> includeNotification.chipWednesday.isChecked = true
                    getString(R.string.weekday_thursday) -> includeNotification.chipThursday.isChecked = true
                    getString(R.string.weekday_friday) -> includeNotification.chipFriday.isChecked = true
                    getString(R.string.weekday_saturday) -> includeNotification.chipSaturday.isChecked = true
                    getString(R.string.weekday_sunday) -> includeNotification.chipSunday.isChecked = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mBinding = EditRouteDialogBinding.inflate(inflater, container, false)
        val dgr = dialog
        if (dgr != null && dgr.window != null) {
            // A transparent window background leaves only the inflated layout visible.
            dgr.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // binding must be set before setView and setListeners run, since both read the lateinit
        // property.
        binding = mBinding
        setView(route)
        setListeners()
        return mBinding.root
    }

}
