/*
 * Binds the activity_add_route layout, whose root is a ConstraintLayout, to typed fields for the
 * back app bar, the route fragment container and a progress bar. inflate always inflates detached,
 * adds the root to the parent itself if asked, then calls bind. bind looks the views up below the
 * root in a fixed order and stops at the first id not found, throwing a NullPointerException that
 * names that resource.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.renvalix.bizkaimove.R;

public final class ActivityAddRouteBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppBarBackBinding appBarBack;

	@NonNull
	public final FragmentContainerView fragmentContainerViewNewRoute;

	@NonNull
	public final ProgressBar progressBar;

	private ActivityAddRouteBinding(@NonNull ConstraintLayout rootView,
									@NonNull AppBarBackBinding appBarBack,
									@NonNull FragmentContainerView fragmentContainerViewNewRoute,
									@NonNull ProgressBar progressBar) {
		this.rootView = rootView;
		this.appBarBack = appBarBack;
		this.fragmentContainerViewNewRoute = fragmentContainerViewNewRoute;
		this.progressBar = progressBar;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityAddRouteBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityAddRouteBinding inflate(@NonNull LayoutInflater inflater,
												  @Nullable ViewGroup parent,
												  boolean attachToParent) {
		// Passing false makes inflate return the layout root rather than parent, which is the view
		// bind needs.
		View root = inflater.inflate(R.layout.activity_add_route, parent, false);
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityAddRouteBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			View appBarBack;
			id = R.id.app_bar_back;
			appBarBack = ViewBindings.findChildViewById(rootView, id);
			if (appBarBack == null) {
				break missingId;
			}
			// The included app bar gets its own nested binding, which does its own view lookups.
			AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

			FragmentContainerView fragmentContainerViewNewRoute;
			id = R.id.fragment_container_view_newRoute;
			fragmentContainerViewNewRoute = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainerViewNewRoute == null) {
				break missingId;
			}

			ProgressBar progressBar;
			id = R.id.progressBar;
			progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			return new ActivityAddRouteBinding((ConstraintLayout) rootView, binding_appBarBack,
				fragmentContainerViewNewRoute, progressBar);
		}
		// For example, if only the progress bar is absent, id is R.id.progressBar and its resource
		// name goes into the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
