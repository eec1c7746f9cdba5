/*
 * Shows a settings screen that reads the token, language, notification flag, build flavour and two
 * endpoints from SettingsViewModel and writes them into a view binding. onCreateView inflates the
 * binding, then wires click, switch and spinner listeners, and then registers observers that fill
 * the views. Five icons copy their text to the clipboard. The notifications switch asks for
 * POST_NOTIFICATIONS on Android 13 and later before telling the view model. The language spinner
 * asks for confirmation before changing the language. The applyingServerValue flag is shared by
 * the switch observer and the switch listener, so values coming from the view model are not taken
 * for user changes.
 */
package com.renvalix.bizkaimove.ui.settings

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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.renvalix.bizkaimove.BuildConfig
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.SettingsFragmentBinding
import com.permissionx.guolindev.PermissionX
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.listeners.SpinnerItemUserSelectionListener
import com.renvalix.bizkaimove.ui.settings.viewModels.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Relies on its host activity being a MainActivity (setUi) and a BaseActivity (the view model
 * calls); any other host makes those casts throw ClassCastException.
 */
class SettingsFragment : Fragment() {

    /**
     * Obtained through Koin and scoped to this fragment, so it outlives view recreation while the
     * fragment exists.
     */
    private val settingsViewModel: SettingsViewModel by viewModel()
    /**
     * Assigned only in onCreateView; every listener and observer reads it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsFragmentBinding
    /**
     * Set only around the programmatic isChecked write in the notifications observer; it is false
     * at all other times.
     */
    private var applyingServerValue = false


    //region UI Adjustment
    private fun setUi() {
        (requireActivity() as MainActivity).setAddVisibility(false)
        (requireActivity() as MainActivity).setNotificationsVisibility(false)
    }
    //endregion

    //region Clicks
    private fun setListeners() {
        // Each copy icon follows the same steps: fetch the clipboard service, put the matching
        // text view's current text under a fixed label, and show a short Snackbar. If the service
        // is null, nothing is copied but the Snackbar still appears.
        binding.imageViewSettingsTokenClipboard.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("TOKEN", binding.textViewSettingsToken.text))
            Snackbar.make(binding.root, getString(R.string.settings_token_copied), Snackbar.LENGTH_SHORT).show()
        }
        binding.imageViewSettingsAppVersionClipboard.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("VERSION", binding.textViewSettingsAppVersion.text))
            Snackbar.make(binding.root, getString(R.string.settings_version_copied), Snackbar.LENGTH_SHORT).show()
        }
        binding.imageViewSettingsAppFlavourClipboard.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("FLAVOUR", binding.textViewSettingsAppFlavour.text))
            Snackbar.make(binding.root, getString(R.string.settings_flavour_copied), Snackbar.LENGTH_SHORT).show()
        }
        binding.imageViewSettingsAppEndpointBizkaimoveClipboard.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("ENDPOINT_BIZKAIMOVE", binding.textViewSettingsAppEndpointBizkaimove.text))
            Snackbar.make(binding.root, getString(R.string.settings_endpoint_bizkaimove_copied), Snackbar.LENGTH_SHORT).show()
        }
        binding.imageViewSettingsAppEndpointDjangoClipboard.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("ENDPOINT_DJANGO", binding.textViewSettingsAppEndpointDjango.text))
            Snackbar.make(binding.root, getString(R.string.settings_endpoint_django_copied), Snackbar.LENGTH_SHORT).show()
        }
        // Runs for user taps and also for programmatic isChecked changes; only the observer's
        // write is skipped by the flag.
        binding.switchSettingsNotifications.setOnCheckedChangeListener { button, isChecked ->
            if (applyingServerValue) return@setOnCheckedChangeListener
            if (isChecked) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); older
                // versions call setNotifications(true) directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permissionRequest = PermissionX.init(requireActivity())
                        .permissions(Manifest.permission.POST_NOTIFICATIONS)
                    // Makes PermissionX show the reason dialog below before the system prompt,
                    // using the denied permissions it passes in.
                    permissionRequest.explainReasonBeforeRequest()
                    permissionRequest.onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            getString(R.string.permission_notifications_reason),
                            getString(R.string.permission_reason_accept),
                            getString(R.string.permission_reason_cancel))
                    }
                    // On denial the switch goes back to unchecked. Because the flag is false at
                    // that moment, the listener fires again with isChecked false and calls
                    // setNotifications(false).
                    permissionRequest.request { allGranted, _, _ ->
                        if (allGranted) {
                            settingsViewModel.setNotifications(true, requireActivity() as BaseActivity)
                        } else {
                            button.isChecked = false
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
        // Observers are tied to the view's lifecycle, so they end with the view that onCreateView
        // made. A null token throws NullPointerException here.
        this.settingsViewModel.token.observe(viewLifecycleOwner) { setTokenAndVersion(it!!) }
        // The switch is enabled only after the first stored value arrives, and a null value throws
        // at the !! below.
        this.settingsViewModel.notifications.observe(viewLifecycleOwner) {
            binding.switchSettingsNotifications.isEnabled = true
            // Assigning isChecked fires the checked-change listener when the value changes; the
            // flag keeps the stored value from requesting the permission or calling setNotifications.
            applyingServerValue = true
            binding.switchSettingsNotifications.isChecked = it!!
            applyingServerValue = false
        }
        this.settingsViewModel.language.observe(viewLifecycleOwner) {
            // Uses the pair's second component as the spinner position and selects it without
            // animation.
            binding.spinnerLanguage.setSelection(it.second, false)
        }
        this.settingsViewModel.flavour.observe(viewLifecycleOwner) {
            // Only "debug" and "prerelease" show the flavour text. Any other value, null included,
            // hides the flavour row and both endpoint rows. The endpoint observers still set those
            // texts; they just stay hidden.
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
        // Both endpoint observers throw on a null value because of the !!.
        this.settingsViewModel.endpointBizkaimove.observe(viewLifecycleOwner) { setEndpointBizkaimove(it!!) }
        this.settingsViewModel.endpointDjango.observe(viewLifecycleOwner) { setEndpointDjango(it!!) }
    }
    //endregion

    //region Content
    private fun setTokenAndVersion(token: String) {
        binding.textViewSettingsToken.text = token
        // The version comes from BuildConfig rather than the view model, and it is rewritten each
        // time the token emits, so the version text is blank until a token arrives.
        binding.textViewSettingsAppVersion.text = BuildConfig.VERSION_NAME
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
        // Inflated without the container, so the layout root's own layout params are not applied
        // against a parent.
        binding = SettingsFragmentBinding.inflate(inflater)
        setUi()
        setListeners()
        setLanguageListener()
        // Registered last, after the binding exists and every listener is attached. Values are
        // delivered once the view lifecycle starts, so the flag-guarded switch listener is already
        // in place when the first value lands.
        setObservers()
        return binding.root
    }

    private fun setLanguageListener() {
        // The listener is attached once per view, before its first layout, so the selection that
        // layout reports is the one it skips; a user's pick then asks for confirmation.
        binding.spinnerLanguage.onItemSelectedListener = object : SpinnerItemUserSelectionListener() {
            // Position is the spinner index the user picked; it is captured by the dialog button
            // below and is not applied until the user accepts.
            override fun onUserItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Non-cancelable dialog whose button applies the selected language
                val builder = MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.settings_language_dialog_title)
                    .setMessage(R.string.settings_language_dialog_message)
                    .setCancelable(false)
                // This is the dialog's only button. Since the dialog cannot be cancelled, the user
                // can leave it only by accepting, which passes the picked index to setLanguage.
                builder.setPositiveButton(R.string.settings_language_dialog_accept, DialogInterface.OnClickListener { _, _ ->
                    settingsViewModel.setLanguage(position, requireActivity() as BaseActivity)
                })
                builder.create().show()
            }
        }
    }
    //endregion

}
