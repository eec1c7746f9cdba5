package com.renvalix.bizkaimove.ui.settings;

import android.widget.CompoundButton;

import checkable.InternalCheckedListener;

import checkedlistener.GroupCheckedListener;

import chipgroup.ChipSelectionGroup;

import com.google.android.material.chip.Chip;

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
                InternalCheckedListener internalListener = chip.J;
                if (internalListener != null) {
                    // The cast assumes the internal listener is a GroupCheckedListener whose
                    // target is a ChipSelectionGroup.
                    ChipSelectionGroup group = (ChipSelectionGroup) ((GroupCheckedListener) internalListener).target;
                    // Checking adds the chip to the group, and unchecking also passes the group's
                    // selectionRequired flag. The group is notified only when the call reports a
                    // change.
                    if (isChecked ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
                        group.notifyCheckedStateChanged();
                    }
                }
                // Runs whatever the group returned, so the chip's listener sees every toggle.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.I;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
