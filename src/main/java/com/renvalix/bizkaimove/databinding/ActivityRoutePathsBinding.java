/*
 * Binds the activity_route_paths layout to a ConstraintLayout root, a nested back app bar binding,
 * a map card, a MapView and a tab bar. inflate inflates detached, attaches by hand on request and
 * passes the root to bind, which finds the four views by id in that order and throws a
 * NullPointerException naming the first one not found.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.renvalix.bizkaimove.R;

public final class ActivityRoutePathsBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppBarBackBinding appBarBack;

	@NonNull
	public final CardView cardViewMap;

	@NonNull
	public final MapView mapView;

	@NonNull
	public final TabLayout tabLayout;

	private ActivityRoutePathsBinding(@NonNull ConstraintLayout rootView,
									  @NonNull AppBarBackBinding appBarBack,
									  @NonNull CardView cardViewMap, @NonNull MapView mapView,
									  @NonNull TabLayout tabLayout) {
		this.rootView = rootView;
		this.appBarBack = appBarBack;
		this.cardViewMap = cardViewMap;
		this.mapView = mapView;
		this.tabLayout = tabLayout;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRoutePathsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRoutePathsBinding inflate(@NonNull LayoutInflater inflater,
													@Nullable ViewGroup parent,
													boolean attachToParent) {
		// false makes the call return the layout root rather than parent, as bind requires.
		View root = inflater.inflate(R.layout.activity_route_paths, parent, false);
		if (attachToParent) {
			// A null parent with attachToParent set to true throws NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRoutePathsBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			View appBarBack;
			id = R.id.app_bar_back;
			appBarBack = ViewBindings.findChildViewById(rootView, id);
			if (appBarBack == null) {
				break missingId;
			}
			// Built right after app_bar_back is found and before the card lookup.
			AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

			CardView cardViewMap;
			id = R.id.card_view_map;
			// Generic lookup: assigning to CardView casts implicitly, so another view type under
			// card_view_map throws ClassCastException.
			cardViewMap = ViewBindings.findChildViewById(rootView, id);
			if (cardViewMap == null) {
				break missingId;
			}

			MapView mapView;
			id = R.id.map_view;
			mapView = ViewBindings.findChildViewById(rootView, id);
			if (mapView == null) {
				break missingId;
			}

			TabLayout tabLayout;
			id = R.id.tab_layout;
			tabLayout = ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null) {
				break missingId;
			}

			// The root cast throws ClassCastException unless the given view is a ConstraintLayout.
			return new ActivityRoutePathsBinding((ConstraintLayout) rootView, binding_appBarBack,
				cardViewMap, mapView, tabLayout);
		}
		// If both map_view and tab_layout are missing, id holds map_view, the earlier lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
