/*
 * Forwards a click to one of five SettingsFragment clipboard handlers, named for token, version,
 * flavour, app endpoint and Django endpoint. Each is passed the fragment, its view binding and the
 * clicked view.
 */
package com.renvalix.bizkaimove.ui.settings;

import android.view.View;

import com.renvalix.bizkaimove.databinding.SettingsFragmentBinding;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener forwards to
    public final int type;
    public final SettingsFragmentBinding binding;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, SettingsFragmentBinding settingsFragmentBinding, int type) {
        this.type = type;
        this.fragment = settingsFragment;
        this.binding = settingsFragmentBinding;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 3 select the token, version, flavour and app endpoint handlers in that
        // order. 4 and any other value, even a negative one, select the Django endpoint handler.
        switch (this.type) {
            case 0:
                SettingsFragment.onTokenClipboardClick(this.fragment, this.binding, view);
                return;
            case 1:
                SettingsFragment.onVersionClipboardClick(this.fragment, this.binding, view);
                return;
            case 2:
                SettingsFragment.onFlavourClipboardClick(this.fragment, this.binding, view);
                return;
            case 3:
                SettingsFragment.onAppEndpointClipboardClick(this.fragment, this.binding, view);
                return;
            default:
                SettingsFragment.onDjangoEndpointClipboardClick(this.fragment, this.binding, view);
                return;
        }
    }
}
