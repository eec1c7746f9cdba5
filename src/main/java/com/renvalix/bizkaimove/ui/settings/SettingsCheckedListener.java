package com.renvalix.bizkaimove.ui.settings;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import com.google.android.material.internal.CheckableGroup;

import com.google.android.material.internal.CheckableGroup$1;

import com.google.android.material.internal.MaterialCheckable;

/**
 * Type 0 expects a SettingsFragment as target. Any other value expects a Chip.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects the handler; also decides the type of target
    public final int type;
    public final Object target;

    public SettingsCheckedListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                SettingsFragment.onNotificationsCheckedChanged((SettingsFragment) this.target, compoundButton, isChecked);
                return;
            default:
                // Notify the chip's group first, then the chip's own listener
                Chip chip = (Chip) this.target;
                MaterialCheckable.OnCheckedChangeListener<Chip> internalListener = chip.onCheckedChangeListenerInternal;
                if (internalListener != null) {
                    // The cast assumes the internal listener is the anonymous one CheckableGroup
                    // sets on each chip, whose outer instance is that CheckableGroup.
                    CheckableGroup<Chip> group = (CheckableGroup<Chip>) ((CheckableGroup$1) internalListener).this$0;
                    // Checking adds the chip to the group, and unchecking also passes the group's
                    // selectionRequired flag. The group is notified only when the call reports a
                    // change.
                    if (isChecked ? group.checkInternal(chip) : group.uncheckInternal(chip, group.selectionRequired)) {
                        group.onCheckedStateChanged();
                    }
                }
                // Runs whatever the group returned, so the chip's listener sees every toggle.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
