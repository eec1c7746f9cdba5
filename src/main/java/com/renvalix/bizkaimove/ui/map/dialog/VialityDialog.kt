package com.renvalix.bizkaimove.ui.map.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.x_2

import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.VialityDialogBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality

import d4.l_2

/**
 * Shows one viality's title and status. Tapping anywhere passes it under the key "viality" to
 * R.id.roadInfoFragment.
 */
class VialityDialog(
	private val viality: Viality
) : x_2() {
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
		// This uses the same condition as the subtitle text, so status true shows "available" in
		// green and false shows "closed" in red. Keep the two in step.
		binding.vialityDialogSubtitle.setTextColor(
			if (viality.status) {
				E.b_2.a(
					binding.root.context,
					R.color.green
				)
			} else {
				E.b_2.a(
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
			o3.a_2.g(
				dialog.requireActivity(),
				R.id.nav_host_fragment_content_main
			).k(
				R.id.roadInfoFragment,
				l_2.d(
					"viality" to dialog.viality
				),
				null
			)
		}
	}
}
