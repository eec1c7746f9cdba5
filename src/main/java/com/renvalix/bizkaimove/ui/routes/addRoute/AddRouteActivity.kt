/*
 * Hosts the add-route steps in a navigation fragment container and sends system back, the toolbar
 * up arrow and the layout's arrow through back(). That method moves between the two known steps
 * with an isBack argument, or it finishes the activity. The toolbar's help icon calls nextStep on
 * the host's first child fragment. When the view model reports a created route, the activity sets
 * RESULT_OK and closes.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.ActivityAddRouteBinding
import com.renvalix.bizkaimove.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddRouteActivity : BaseActivity() {
    private lateinit var binding: ActivityAddRouteBinding
    private val newRouteViewModel by viewModel<NewRouteViewModel>()
    /**
     * Since the callback is enabled, system back never closes the activity directly, and back()
     * decides instead.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            back()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddRouteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setToolbar(getString(R.string.new_route))

        setObservers()
    }

    private fun back() {
        val navController = Navigation.findNavController(this, binding.fragmentContainerViewNewRoute.id)

        // For example, from selectMapFragment it goes to newRoute with isBack true. Any other
        // destination, or none, finishes the activity.
        when (navController.currentDestination?.id) {
            R.id.newRoute -> {
                navController.navigate(
                    R.id.action_newRoute_to_servicesLevelFragment,
                    bundleOf(Pair("isBack", true)), null
                )
            }

            R.id.selectMapFragment -> {
                navController.navigate(
                    R.id.action_selectMapFragment_to_newRoute,
                    bundleOf(Pair("isBack", true)), null
                )
            }

            else -> finish()
        }
    }

    /**
     * Returns true so the up action counts as handled once back() has run.
     */
    override fun onSupportNavigateUp() = true.also { back() }

    /**
     * Public, so it can be called from outside this activity.
     */
    fun setProgressBar(visible: Boolean) {
        binding.progressBar.setVisible(visible)
    }

    override fun setToolbar(title: String) {
        setSupportActionBar(binding.appBarBack.toolbarBack)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's own up arrow is the one shown, so the layout's arrow is hidden.
        binding.appBarBack.imageViewAppBar.setVisible(false)
        binding.appBarBack.textViewToolbarBack.text = title

        binding.appBarBack.appBarIcon.apply {
            setImageResource(R.drawable.help_outline_24px)
            setVisible(true)
        }
        // Forwards the next-step action to the first fragment of the navigation host
        binding.appBarBack.appBarIcon.setOnClickListener {
            (supportFragmentManager
                .findFragmentById(binding.fragmentContainerViewNewRoute.id)
                ?.childFragmentManager?.fragments?.get(0) as AddRouteCallback).nextStep()
        }
        binding.appBarBack.imageViewAppBar.setOnClickListener {
            back()
        }
    }

    private fun setObservers() {
        // Any emission counts as success, so the launching screen gets RESULT_OK.
        newRouteViewModel.routeCreated.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
