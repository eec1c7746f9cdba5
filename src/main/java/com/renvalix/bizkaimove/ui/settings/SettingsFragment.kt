package com.renvalix.bizkaimove.ui.settings

import A1.a_2
import P4.k_2
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.SettingsFragmentBinding
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.settings.viewModels.SettingsViewModel
import h.f_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment() {

    private val settingsViewModel: SettingsViewModel by viewModel()
    private lateinit var binding: SettingsFragmentBinding


    //region UI Adjustment
    private fun setUi() {
        (requireActivity() as MainActivity).setAddVisibility(false)
        (requireActivity() as MainActivity).setNotificationsVisibility(false)
    }
    //endregion

    //region Clicks
    private fun setListeners() {
        binding.imageViewSettingsTokenClipboard.setOnClickListener {
            // If no ClipboardManager is returned, nothing is copied, but the confirmation message
            // is still shown.
            val clipboard = E.b_2.b(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("TOKEN", binding.textViewSettingsToken.text))
            k_2.f(null, binding.root, getString(2132017555), -1).h()
        }
        binding.imageViewSettingsAppVersionClipboard.setOnClickListener {
            val clipboard = E.b_2.b(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("VERSION", binding.textViewSettingsAppVersion.text))
            k_2.f(null, binding.root, getString(2132017561), -1).h()
        }
        binding.imageViewSettingsAppFlavourClipboard.setOnClickListener {
            val clipboard = E.b_2.b(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("FLAVOUR", binding.textViewSettingsAppFlavour.text))
            k_2.f(null, binding.root, getString(2132017296), -1).h()
        }
        binding.imageViewSettingsAppEndpointBizkaimoveClipboard.setOnClickListener {
            val clipboard = E.b_2.b(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("ENDPOINT_BIZKAIMOVE", binding.textViewSettingsAppEndpointBizkaimove.text))
            k_2.f(null, binding.root, getString(2132017275), -1).h()
        }
        binding.imageViewSettingsAppEndpointDjangoClipboard.setOnClickListener {
            val clipboard = E.b_2.b(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("ENDPOINT_DJANGO", binding.textViewSettingsAppEndpointDjango.text))
            k_2.f(null, binding.root, getString(2132017276), -1).h()
        }
        binding.switchSettingsNotifications.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permissionRequest = o3.a_2.p(requireActivity())
                        .K(Manifest.permission.POST_NOTIFICATIONS)
                    permissionRequest.g = true
                    permissionRequest.p = { scope, deniedList ->
                        scope.a(
                            getString(2132017489),
                            getString(2132017280),
                            getString(2132017281),
                            deniedList)
                    }
                    // On denial the switch is unchecked, which fires this listener again with
                    // false and stores notifications as off.
                    permissionRequest.e { allGranted, _, _ ->
                        if (allGranted) {
                            settingsViewModel.setNotifications(true, requireActivity() as BaseActivity)
                        } else {
                            (button as SwitchMaterial).isChecked = false
                        }
                    }
                } else {
                    settingsViewModel.setNotifications(true, requireActivity() as BaseActivity)
                }
            } else {
                settingsViewModel.setNotifications(false, requireActivity() as BaseActivity)
            }
        }
    }

    //endregion

    //region Observers
    private fun setObservers() {
        // Observers added with observeForever are not tied to the view lifecycle, so each
        // onCreateView call registers another set. A null token throws NullPointerException here.
        this.settingsViewModel.token.observeForever { setTokenAndVersion(it!!) }
        this.settingsViewModel.notifications.observeForever {
            // The switch is enabled only once a stored value has arrived.
            binding.switchSettingsNotifications.isEnabled = true
            // Assigning isChecked fires the checked-change listener when the value changes, so a
            // stored true can request the permission or call setNotifications again.
            binding.switchSettingsNotifications.isChecked = it!!
        }
        this.settingsViewModel.language.observeForever {
            binding.spinnerLanguage.setSelection(it.second, false)
        }
        this.settingsViewModel.flavour.observeForever {
            // Only the debug and prerelease flavours show the flavour and endpoint rows. Other
            // values hide them, but the endpoint observers still fill in their text.
            if (it == "debug" || it == "prerelease") {
                setFlavour(it!!)
            } else {
                binding.textViewSettingsAppFlavourTitle.visibility = View.GONE
                binding.textViewSettingsAppFlavour.visibility = View.GONE
                binding.imageViewSettingsAppFlavourClipboard.visibility = View.GONE
                binding.textViewSettingsAppEndpointsTitle.visibility = View.GONE
                binding.textViewSettingsAppEndpointBizkaimove.visibility = View.GONE
                binding.imageViewSettingsAppEndpointBizkaimoveClipboard.visibility = View.GONE
                binding.textViewSettingsAppEndpointDjango.visibility = View.GONE
                binding.imageViewSettingsAppEndpointDjangoClipboard.visibility = View.GONE
            }
        }
        this.settingsViewModel.endpointBizkaimove.observeForever { setEndpointBizkaimove(it!!) }
        this.settingsViewModel.endpointDjango.observeForever { setEndpointDjango(it!!) }
    }
    //endregion

    //region Content
    private fun setTokenAndVersion(token: String) {
        binding.textViewSettingsToken.text = token
        // The version text is written only when a token arrives and is rewritten on every token
        // emission.
        binding.textViewSettingsAppVersion.text = "2.7"
    }

    private fun setFlavour(flavour: String) {
        binding.textViewSettingsAppFlavour.text = flavour
    }

    private fun setEndpointBizkaimove(endpoint: String) {
        binding.textViewSettingsAppEndpointBizkaimove.text = endpoint
    }

    private fun setEndpointDjango(endpoint: String) {
        binding.textViewSettingsAppEndpointDjango.text = endpoint
    }
    //endregion

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before setListeners and setObservers run, because both use it.
        binding = SettingsFragmentBinding.inflate(inflater)
        setUi()
        setListeners()
        setObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached in onResume, after the observers are registered, and each
        // resume replaces it with a new one.
        binding.spinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Non-cancelable dialog whose button applies the selected language
                val builder = a_2(requireContext())
                val params = builder.C as f_2
                params.d = params.a.getText(2132017540)
                params.f = params.a.getText(2132017539)
                params.m = false
                params.k = params.a.getText(2132017538)
                // The selected position is captured when the item is picked, and the language is
                // applied only when the dialog button is pressed.
                params.l = DialogInterface.OnClickListener { _, _ ->
                    settingsViewModel.setLanguage(position, requireActivity() as BaseActivity)
                }
                builder.b().show()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
    }
    //endregion

}
