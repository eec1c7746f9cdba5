/*
 * Lets the user change a route's name, start and end times and repeat days, then passes an edited
 * copy or the original route to the callback. onCreateView inflates the binding, fills the form
 * with setView and only then wires clicks with setListeners, since both need binding. Repeat days
 * travel as one string: setView checks chips from its characters, and getRepeatingDays rebuilds it
 * from the checked chips.
 */
package com.renvalix.bizkaimove.ui.routes.editRoute

import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.EditRouteDialogBinding
import com.renvalix.bizkaimove.domain.entities.django.Route

/**
 * Shows an existing Route for editing. The result goes to callback, and the dialog closes itself
 * after delete or save. The defaults give the framework the no-arg constructor it re-creates the
 * dialog with (rotation, process restore); re-created so, without route and callback, it closes.
 */
class EditRouteDialog(
    private val route: Route? = null,
    private val callback: EditRouteDialogCallback? = null
) : DialogFragment() {

    /**
     * Assigned in onCreateView before setView and setListeners run; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditRouteDialogBinding

    /**
     * Appends each checked chip's weekday string with no separator, in the order checkedChipIds
     * gives; with no chip checked the result is an empty string.
     */
    private fun getRepeatingDays(): String {
        val binding = binding.includeNotification
        var daysString = ""
        binding.chipGroup.checkedChipIds.forEach { id ->
            when (id) {
                R.id.chipMonday -> daysString += getString(R.string.weekday_monday)
                R.id.chipTuesday -> daysString += getString(R.string.weekday_tuesday)
                R.id.chipWednesday -> daysString += getString(R.string.weekday_wednesday)
                R.id.chipThursday -> daysString += getString(R.string.weekday_thursday)
                R.id.chipFriday -> daysString += getString(R.string.weekday_friday)
                R.id.chipSaturday -> daysString += getString(R.string.weekday_saturday)
                R.id.chipSunday -> daysString += getString(R.string.weekday_sunday)
            }
        }
        return daysString
    }

    private fun setListeners() {

        binding.apply {

            buttonDelete.setOnClickListener {
                // The !! holds because onCreateView only sets listeners once route and callback
                // are both non-null; delete returns the route as passed in, ignoring edits.
                callback!!.onDelete(route!!)
                dismiss()
            }

            imageViewEditRouteDialogClose.setOnClickListener { dismiss() }

            includeTime.apply {
                textViewRouteTimeFromPicker.setOnClickListener {
                    // The picker opens at 00:00 in 24-hour mode; padStart turns hour 7, minute 5
                    // into "07" and "05" for the route_time_init format.
                    TimePickerDialog(requireContext(), { _, hour, minute ->
                            textViewRouteTimeFromPicker.text = getString(R.string.route_time_init, hour.toString().padStart(2, '0'), minute.toString().padStart(2, '0'))
                        }, 0, 0, true
                    ).show()
                }
                textViewRouteTimeToPicker.setOnClickListener {
                    TimePickerDialog(requireContext(), { _, hour, minute ->
                            textViewRouteTimeToPicker.text = getString(R.string.route_time_init, hour.toString().padStart(2, '0'), minute.toString().padStart(2, '0'))
                        }, 0, 0, true
                    ).show()
                }
            }

            buttonSave.setOnClickListener {
                // Keeps the original id but takes name, days and both times from what the views
                // show now, so the times are the picker or setView text.
                val mRoute = Route(
                    route!!.id,
                    includeName.inputTextNewRouteName.text.toString(),
                    getRepeatingDays(),
                    includeTime.textViewRouteTimeFromPicker.text.toString(),
                    includeTime.textViewRouteTimeToPicker.text.toString(),
                    null
                )
                callback!!.onSave(mRoute)
                dismiss()
            }
        }
    }

    /**
     * take(5) cuts a time such as "08:30:00" to "08:30"; a shorter value is kept whole.
     */
    private fun setView(route: Route) {
        binding.apply {
            includeName.inputTextNewRouteName.setText(route.name)
            includeTime.apply {
                textViewRouteTimeFromPicker.text = route.hourInit.take(5)
                textViewRouteTimeToPicker.text = route.hourEnd.take(5)
            }
            // Each character of period is compared as a one-character string, so a chip is checked
            // only where a weekday string is exactly that character; other characters are skipped.
            route.period.forEach { day ->
                when (day.toString()) {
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
        binding = mBinding
        // Binding is set first so it is initialised even here; without route or callback the
        // dialog dismisses itself and no listeners exist.
        if (route == null || callback == null) return mBinding.root.also { dismiss() }
        setView(route)
        setListeners()
        return mBinding.root
    }

}
