/*
 * Builds the first step of adding a route, a form for name, time window, repeating days, origin,
 * destination and the sensor and toll switches, and hands it to a NewRouteViewModel shared with
 * the hosting activity. The host triggers nextStep through AddRouteCallback, which checks the form
 * and asks the view model to save. The saved result comes back through the route LiveData
 * observer, which either navigates to the path step or, when the fragment was opened with isBack,
 * fills the form from that route. Origin and destination come from Places autocomplete suggestions
 * or from a map picker dialog, and both feed the view model.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.material.snackbar.Snackbar
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.NewRouteActivityBinding
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteActivity
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteCallback
import com.renvalix.bizkaimove.ui.routes.addRoute.MapPickCallback
import com.renvalix.bizkaimove.ui.routes.addRoute.MapPickDialog
import com.renvalix.bizkaimove.ui.routes.addRoute.NewRouteViewModel
import com.renvalix.bizkaimove.ui.routes.addRoute.adapters.SuggestionAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implementing AddRouteCallback lets the hosting activity call nextStep without knowing the form's
 * fields.
 */
class AddRouteInfoFragment : Fragment(), AddRouteCallback {
    private lateinit var binding: NewRouteActivityBinding
    /**
     * Created anew in each onCreateView, so showBottomSheet only works once the view exists.
     */
    private lateinit var bottomSheetFragment: ModalBottomSheet
    /**
     * Read from the "isBack" argument and false when absent; the route observer uses it to choose
     * between navigating forward and restoring the form.
     */
    private var isBack = false

    // Shared with the hosting activity
    private val newRouteViewModel: NewRouteViewModel by lazy {
        requireActivity().getViewModel<NewRouteViewModel>()
    }

    /**
     * Builds the days in the order the chip group reports its checked ids, appending one localized
     * day string per checked chip, so two checked chips give their two strings joined with no
     * separator.
     */
    private fun getRepeatingDays(): String {
        var repeatingDays = ""
        binding.includeRepeatingDays.chipGroup.checkedChipIds.forEach {
            when (it) {
                R.id.chipMonday -> {
                    repeatingDays += getString(R.string.monday)
                }
                R.id.chipTuesday -> {
                    repeatingDays += getString(R.string.tuesday)
                }
                R.id.chipWednesday -> {
                    repeatingDays += getString(R.string.wednesday)
                }
                R.id.chipThursday -> {
                    repeatingDays += getString(R.string.thursday)
                }
                R.id.chipFriday -> {
                    repeatingDays += getString(R.string.friday)
                }
                R.id.chipSaturday -> {
                    repeatingDays += getString(R.string.saturday)
                }
                R.id.chipSunday -> {
                    repeatingDays += getString(R.string.sunday)
                }
            }
        }
        // With no chip checked, the saved value is a single space instead of an empty string;
        // resetView matches no day against it, so all chips stay unchecked.
        return repeatingDays.ifEmpty { " " }
    }

     /**
      * Restores the form from a saved route when returning to this step; chips are only set to
      * checked here, never cleared.
      */
     private fun resetView(route: Route) {
        binding.includeName.inputTextNewRouteName.setText(route.name)
        binding.includeTime.textViewRouteTimeFromPicker.text = route.hourInit
        binding.includeTime.textViewRouteTimeToPicker.text = route.hourEnd
        // Each single character of period is compared with each day string, so a day only
        // round-trips from getRepeatingDays when its string is exactly one character long.
        for (i in 0 until route.period.length) {
            val day = route.period[i].toString()
            if (day == getString(R.string.monday)){
                binding.includeRepeatingDays.chipMonday.isChecked = true
            } else if (day == getString(R.string.tuesday)){
                binding.includeRepeatingDays.chipTuesday.isChecked = true
            }else if (day == getString(R.string.wednesday)){
                binding.includeRepeatingDays.chipWednesday.isChecked = true
            }else if (day == getString(R.string.thursday)){
                binding.includeRepeatingDays.chipThursday.isChecked = true
            } else if (day == getString(R.string.friday)){
                binding.includeRepeatingDays.chipFriday.isChecked = true
            } else if (day == getString(R.string.saturday)){
                binding.includeRepeatingDays.chipSaturday.isChecked = true
            } else if (day == getString(R.string.sunday)){
                binding.includeRepeatingDays.chipSunday.isChecked = true
            }
        }
        // Origin and destination are shown as the view model's coordinate text, not the place name
        // the user first picked; setText here also triggers the autocomplete watcher.
        newRouteViewModel.getOriginLatLong()?.let { binding.inputTextSearchMapOrigin.setText(it.toString()) }
        newRouteViewModel.getDestinationLatLong()?.let { binding.inputTextSearchMapDestination.setText(it.toString()) }
        binding.switchSensor.isChecked = route.sensor
    }

    /**
     * Only origin, destination and name are checked, because both times always hold at least the
     * defaults set in setListeners.
     */
    override fun nextStep() {
        if (binding.inputTextSearchMapDestination.text.isNotEmpty() &&
            binding.inputTextSearchMapOrigin.text.isNotEmpty() &&
            binding.includeName.inputTextNewRouteName.text.toString().isNotEmpty()
        ) {
            (requireActivity() as AddRouteActivity).setProgressBar(true)
            // The outcome is not returned here; it reaches the fragment through the route and
            // error observers in setObservers.
            newRouteViewModel.saveRoute(
                avoidTolls = binding.switchToll.isChecked,
                name = binding.includeName.inputTextNewRouteName.text.toString(),
                hourInit = binding.includeTime.textViewRouteTimeFromPicker.text.toString(),
                hourEnd = binding.includeTime.textViewRouteTimeToPicker.text.toString(),
                repeatDays = getRepeatingDays(),
                sensor = binding.switchSensor.isChecked
            )
        } else {
           // Nothing is saved and the progress bar stays unchanged when a required field is blank.
           Snackbar.make(
                binding.root,
               getString(R.string.route_not_completed),
               Snackbar.LENGTH_SHORT
           ).show()
        }
    }
    /**
     * Wires one field to the view model: typing requests predictions, and choosing a suggestion
     * stores it; isDestination tells the view model which end of the route is meant.
     */
    private fun setAutocomplete(
        textView: AppCompatAutoCompleteTextView,
        isDestination: Boolean = false
    ) {
        textView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs on every change, including the programmatic setText calls after a
                // suggestion or map point is chosen, so those also request predictions.
                override fun afterTextChanged(s: Editable?) {
                    newRouteViewModel.getPredictions(s.toString(), isDestination)
                }
            }
        )

        // The dropdown may open after a single typed character.
        textView.threshold = 1

        // The adapter starts empty; the suggestion observers in setObservers replace its items
        // whenever new predictions arrive.
        textView.setAdapter(
            SuggestionAdapter(
                textView.context,
                ArrayList(),
                object : SuggestionAdapter.OnClickedItemListener {
                    override fun onItemSelected(item: AutocompletePrediction) {
                        // Puts the full prediction text into the field and closes the list before
                        // the view model records the chosen place.
                        textView.setText(item.getFullText(null).toString())
                        textView.dismissDropDown()
                        newRouteViewModel.selectSuggestion(item, isDestination)
                    }
                })
        )
    }

    /**
     * The default times set here match the initial values of the two time picker dialogs.
     */
    private fun setListeners() {
        binding.includeTime.textViewRouteTimeFromPicker.text = "06:30"
        // Each listener gets the fragment and an integer that tells the targets apart; the
        // listener class holds the fragment rather than this method capturing views.
        binding.includeTime.textViewRouteTimeFromPicker.setOnClickListener(AddRouteClickListener(this, 0))
        binding.includeTime.textViewRouteTimeToPicker.text = "18:00"
        binding.includeTime.textViewRouteTimeToPicker.setOnClickListener(AddRouteClickListener(this, 1))
        binding.imageViewOriginMaps.setOnClickListener(AddRouteClickListener(this, 2))
        binding.imageViewDestinationMaps.setOnClickListener(AddRouteClickListener(this, 3))
        binding.buttonHelpSensor.setOnClickListener(AddRouteClickListener(this, 4))
    }

    /**
     * These functions take the fragment as a parameter and use with(fragment) to reach its private
     * binding and view model, which a companion object is allowed to access.
     */
    companion object {
        @JvmStatic
        fun openFromTimePicker(fragment: AddRouteInfoFragment, view: View) {
            // The dialog always opens at 06:30, whatever time the field currently shows.
            TimePickerDialog(
                fragment.requireContext(),
                AddRouteTimeSetListener(fragment, 0),
                6,
                30,
                true
            ).show()
        }

        @JvmStatic
        fun onFromTimeSet(fragment: AddRouteInfoFragment, timePicker: TimePicker, hour: Int, minute: Int) = with(fragment) {
            // Hours and minutes are zero-padded before formatting, so hour 7 and minute 5 become
            // "07" and "05".
            binding.includeTime.textViewRouteTimeFromPicker.text = getString(R.string.time_format, hour.toString().padStart(2, '0'), minute.toString().padStart(2, '0'))
        }

        @JvmStatic
        fun openToTimePicker(fragment: AddRouteInfoFragment, view: View) {
            TimePickerDialog(
                fragment.requireContext(),
                AddRouteTimeSetListener(fragment, 1),
                18,
                0,
                true
            ).show()
        }

        @JvmStatic
        fun onToTimeSet(fragment: AddRouteInfoFragment, timePicker: TimePicker, hour: Int, minute: Int) = with(fragment) {
            binding.includeTime.textViewRouteTimeToPicker.text = getString(R.string.time_format, hour.toString().padStart(2, '0'), minute.toString().padStart(2, '0'))
        }

        @JvmStatic
        fun showOriginMapPicker(fragment: AddRouteInfoFragment, view: View) = with(fragment) {
            // The chosen marker position is stored in the view model and shown as coordinate text,
            // and the dropdown that setText can open is closed straight away.
            MapPickDialog(
                object : MapPickCallback {
                    override fun onPointPicked(marker: Marker) {
                        newRouteViewModel.selectOriginOnMap(marker.position)
                        binding.inputTextSearchMapOrigin.setText(marker.position.toString())
                        binding.inputTextSearchMapOrigin.dismissDropDown()
                    }
                }
            ).show(childFragmentManager, "MapPickDialog")
        }

        @JvmStatic
        fun showDestinationMapPicker(fragment: AddRouteInfoFragment, view: View) = with(fragment) {
            MapPickDialog(
                object : MapPickCallback {
                    override fun onPointPicked(marker: Marker) {
                        newRouteViewModel.selectDestinationOnMap(marker.position)
                        binding.inputTextSearchMapDestination.setText(marker.position.toString())
                        binding.inputTextSearchMapDestination.dismissDropDown()
                    }

                }
            ).show(childFragmentManager, "MapPickDialog")
        }

        @JvmStatic
        fun showBottomSheet(fragment: AddRouteInfoFragment, view: View) = with(fragment) {
            // Shown on the activity's fragment manager instead of this fragment's child manager.
            bottomSheetFragment.show(requireActivity().supportFragmentManager, "MY_BOTTOM_SHEET")
        }
    }

    private fun setObservers() {
        // Bound to the view's lifecycle, so each view registers its own callbacks and drops them
        // when it is destroyed.
        newRouteViewModel.error.observe(viewLifecycleOwner) {
            Snackbar.make(
                requireContext(),
                this.binding.root,
                "Error " + it.message,
                Snackbar.LENGTH_SHORT
            ).show()
        }

        newRouteViewModel.originSuggestions.observe(viewLifecycleOwner) {
            // The cast relies on setAutocomplete having installed a SuggestionAdapter before
            // setObservers runs in onCreateView.
            val adapter = binding.inputTextSearchMapOrigin.adapter as SuggestionAdapter
            adapter.setItems(ArrayList(it))
            adapter.notifyDataSetChanged()
        }
        newRouteViewModel.destinationSuggestion.observe(viewLifecycleOwner) {
            val adapter = binding.inputTextSearchMapDestination.adapter as SuggestionAdapter
            adapter.setItems(ArrayList(it))
            adapter.notifyDataSetChanged()
        }
        // A route without a path moves forward only on a fresh visit; with isBack set, the same
        // update restores the form instead.
        newRouteViewModel.route.observe(viewLifecycleOwner) {
            if (it?.pathRaw == null && (!isBack)) {
                // Route saved without a path yet: go on to the next step
                findNavController()
                    .navigate(R.id.action_addRouteInfoFragment_to_addRoutePathFragment, null, null)
            } else {
                if (isBack && it != null) {
                    resetView(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: binding must exist before anything touches views, and isBack must be
        // read before setObservers so that the route observer sees the right value.
        binding = NewRouteActivityBinding.inflate(inflater)
        isBack = arguments?.getBoolean("isBack")?: false
        setListeners()
        setAutocomplete(binding.inputTextSearchMapDestination, true)
        setAutocomplete(binding.inputTextSearchMapOrigin, false)
        // Observers are registered after both autocomplete adapters are in place.
        setObservers()
        bottomSheetFragment = ModalBottomSheet()
        (requireActivity() as AddRouteActivity).setProgressBar(false)
        return binding.root
    }
}
