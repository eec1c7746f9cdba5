package com.renvalix.bizkaimove.ui.routes;

import L0.j_2;

import e.b_2;

public final class RoutesFragmentCallback implements b_2, j_2 {
    public final RoutesFragment fragment;

    public RoutesFragmentCallback(RoutesFragment routesFragment) {
        this.fragment = routesFragment;
    }

    @Override // e.b_2
    public void a(Object obj) {
        // The argument is cast to e.a_2, so any other type throws ClassCastException. c() always
        // triggers a routes refresh.
        RoutesFragment.mapSelectionLauncher$lambda$1$lambda$0(this.fragment, (e.a_2) obj);
    }

    @Override // L0.j_2
    public void c() {
        RoutesFragment.onRoutesRefresh(this.fragment);
    }
}
