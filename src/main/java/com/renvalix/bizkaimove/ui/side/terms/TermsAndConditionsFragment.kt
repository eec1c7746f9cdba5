/*
 * Shows the legal notice in a WebView. On view creation it sets the host activity's toolbar title
 * and loads a bundled HTML asset that matches the current night mode.
 */
package com.renvalix.bizkaimove.ui.side.terms

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.TermAndConditionsFragmentBinding
import com.renvalix.bizkaimove.ui.side.SideActivity

class TermsAndConditionsFragment : Fragment() {

    private lateinit var binding: TermAndConditionsFragmentBinding

    // Loads the light or dark HTML page depending on the current night mode
    private fun readTermsAndConditions() {
        // Masking uiMode keeps only the night bits. If the configuration is null or the value
        // matches no branch, the when has no else, so nothing loads.
        when (resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                binding.webViewTermsAndConditions.loadUrl("file:///android_asset/terms_and_conditions.html")
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.webViewTermsAndConditions.loadUrl("file:///android_asset/terms_and_conditions_dark.html")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TermAndConditionsFragmentBinding.inflate(inflater)
        (requireActivity() as SideActivity).setToolbar(getString(R.string.text_legal_notice))

        // This must run after binding is assigned, because it reads the WebView from the binding.
        readTermsAndConditions()

        return binding.root
    }
}
