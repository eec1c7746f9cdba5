package com.renvalix.bizkaimove.ui.routes;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RoutesFragmentCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final RoutesFragment fragment;

    public RoutesFragmentCallback(RoutesFragment routesFragment) {
        this.fragment = routesFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The argument is cast to ActivityResult, so any other type throws ClassCastException.
        // onRefresh() always triggers a routes refresh.
        RoutesFragment.mapSelectionLauncher$lambda$1$lambda$0(this.fragment, (ActivityResult) obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        RoutesFragment.onRoutesRefresh(this.fragment);
    }
}
