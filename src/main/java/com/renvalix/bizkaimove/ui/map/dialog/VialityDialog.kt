/*
 * Shows one viality in a dialog: its title and an available or closed status line coloured green
 * or red, where a click anywhere on the dialog opens the road info screen with that viality.
 * onCreateView reads the viality lazily from the arguments to fill the views, and the click
 * handler reads it again to build the navigation bundle.
 */
package com.renvalix.bizkaimove.ui.map.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation

import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.VialityDialogBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality

class VialityDialog() : DialogFragment() {
	// The viality travels in the arguments, so the framework can re-create the dialog after a
	// rotation or a process restore.
	constructor(viality: Viality) : this() { arguments = bundleOf("viality" to viality) }
	/**
	 * Throws on first use if the arguments hold no "viality" parcelable.
	 */
	private val viality: Viality by lazy { BundleCompat.getParcelable(requireArguments(), "viality", Viality::class.java)!! }
	private lateinit var binding: VialityDialogBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = VialityDialogBinding.inflate(inflater, container, false)
		setView(viality)
		setListeners()

		return binding.root
	}

	private fun setListeners() {
		// Manage dialog click redirection.
		binding.root.setOnClickListener { view -> onRootClick(this, view) }
	}

	private fun setView(viality: Viality) {
		binding.vialityDialogTitle.text = getString(
			R.string.viality_dialog_title,
			viality.title
		)

		// Viality status.
		binding.vialityDialogSubtitle.text = if (viality.status) getString(
			R.string.viality_status_dialog_subtitle,
			binding.root.resources.getString(R.string.viality_available)
		) else getString(
			R.string.viality_status_dialog_subtitle,
			binding.root.resources.getString(R.string.viality_closed)
		)
		binding.vialityDialogSubtitle.setTextColor(
			if (viality.status) {
				ContextCompat.getColor(
					binding.root.context,
					R.color.green
				)
			} else {
				ContextCompat.getColor(
					binding.root.context,
					R.color.red
				)
			}
		)
	}

	companion object {
		const val TAG = "VialityDialog"

		// Function to manage the redirection with the selected viality.
		private fun onRootClick(
			dialog: VialityDialog,
			@Suppress("UNUSED_PARAMETER")
			view: View
		) {
			// Uses the NavController of the activity's R.id.fragment host and passes the viality
			// under the "viality" key, which the road info screen can tell apart from an
			// "incidence" argument.
			Navigation.findNavController(
				dialog.requireActivity(),
				R.id.fragment
			).navigate(
				R.id.roadInfoFragment,
				bundleOf(
					"viality" to dialog.viality
				),
				null
			)
		}
	}
}
