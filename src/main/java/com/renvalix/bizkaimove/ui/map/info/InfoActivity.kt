/*
 * Hosts a navigation graph in the fragment_info container and, on first creation, reads an
 * Incidence, Viality or Camera parcelable from the launching intent's extras, then navigates to
 * the matching detail screen. Incidence and Viality both go to the incidence fragment under
 * different argument keys, while Camera goes to the camera image fragment. Each key that is
 * present triggers its own navigate call, in the order incidence, viality, camera. The toolbar
 * title is supplied through setToolbar, and the app bar image acts as a back button.
 */
package com.renvalix.bizkaimove.ui.map.info

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.ActivityInfoBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality

class InfoActivity : BaseActivity() {

    private lateinit var binding: ActivityInfoBinding

    private fun findNavigation() {

        // From API 33 the class-typed getParcelable overload is used; older versions fall back to
        // the generic form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("incidence", Incidence::class.java)?.let { navigate(it) }
            intent.extras?.getParcelable("viality", Viality::class.java)?.let { navigate(it) }
            // The uppercase "CAMERA" key must match both the key the intent was built with and the
            // argument key passed in navigate(camera).
            intent.extras?.getParcelable("CAMERA", Camera::class.java)?.let { navigate(it) }
        } else {
            intent.extras?.getParcelable<Incidence>("incidence")
                ?.let { navigate(it) }
            intent.extras?.getParcelable<Viality>("viality")?.let { navigate(it) }
            intent.extras?.getParcelable<Camera>("CAMERA")?.let { navigate(it) }

        }

    }

    /**
     * Incidence and Viality share one action, so the destination can only tell them apart by
     * bundle key.
     */
    private fun navigate(incidence: Incidence) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_info) as NavHostFragment
        navHostFragment.findNavController()
            .navigate(
                R.id.action_infoFragment_to_incidenceFragment,
                bundleOf("incidence" to incidence)
            )
    }

    private fun navigate(viality: Viality) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_info) as NavHostFragment
        navHostFragment.findNavController()
            .navigate(
                R.id.action_infoFragment_to_incidenceFragment,
                bundleOf("viality" to viality)
            )
    }

    private fun navigate(camera: Camera) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_info) as NavHostFragment
        navHostFragment.findNavController()
            .navigate(
                R.id.action_infoFragment_to_cameraImageFragment,
                bundleOf("CAMERA" to camera)
            )
    }

    private fun setListeners() {
        // On API 33 and above, back is routed through onBackPressedDispatcher; older versions call
        // onBackPressed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.appBarBack.imageViewAppBar.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        } else {
            binding.appBarBack.imageViewAppBar.setOnClickListener { onBackPressed() }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListeners()
        // Must run after setContentView, since navigate() looks up and casts the nav host fragment
        // by id. It runs on the first onCreate only: on recreation the nav host restores its own
        // back stack.
        if (savedInstanceState == null) findNavigation()

    }

    /**
     * Called by the shown detail screens through BaseActivity to put their title in the app bar.
     */
    override fun setToolbar(title: String) {
        binding.appBarBack.textViewToolbarBack.text = title
    }


}
