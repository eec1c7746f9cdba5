/*
 * Forwards a menu item click to one of two static MainActivity handlers picked by caseId. The
 * listener returns that handler's boolean as its own result.
 */
package com.renvalix.bizkaimove.ui;

import android.view.MenuItem;

public final class MainActivityMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityMenuListener(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Any value but 0 goes to onCreateOptionsMenu$lambda$4.
        switch (this.caseId) {
            case 0:
                return MainActivity.onCreateOptionsMenu$lambda$3(this.activity, menuItem);
            default:
                return MainActivity.onCreateOptionsMenu$lambda$4(this.activity, menuItem);
        }
    }
}
