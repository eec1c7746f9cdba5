/*
 * Splash screen that watches the view model's token status. On success it starts the main screen,
 * and on error it reports the API as unavailable.
 */
package com.renvalix.bizkaimove.ui.splash

import android.os.Bundle

import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.SplashScreenBinding
import com.renvalix.bizkaimove.domain.commons.Status

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    private lateinit var binding: SplashScreenBinding
    /**
     * Koin resolves this view model lazily on first access.
     */
    private val splashViewModel: SplashViewModel by viewModel()

    private fun setObservers() {
        with(splashViewModel) {
            // Tied to this activity's lifecycle; the activity stays until the result starts
            // MainActivity or shows the no-connection dialog.
            tokenResult.observe(this@SplashActivity) {
                // Only SUCCESS and ERROR trigger navigation or the dialog. Every other status
                // leaves the splash screen showing.
                when (it) {
                    Status.SUCCESS -> startMain(this@SplashActivity)
                    Status.ERROR -> apiNotAvailable(this@SplashActivity)
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered after the content view is set, so the layout is on screen
        // before any status callback runs.
        setObservers()
    }
}
