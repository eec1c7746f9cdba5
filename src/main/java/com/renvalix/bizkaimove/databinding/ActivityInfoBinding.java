/*
 * Binds the activity_info layout to a ConstraintLayout root, a nested back app bar binding and the
 * info fragment container. inflate inflates detached, attaches to the parent only on request and
 * hands the root to bind, which finds both views by id; a missing one ends binding with a
 * NullPointerException that names it.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.renvalix.bizkaimove.R;

public final class ActivityInfoBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppBarBackBinding appBarBack;

	@NonNull
	public final FragmentContainerView fragmentInfo;

	private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
								@NonNull AppBarBackBinding appBarBack,
								@NonNull FragmentContainerView fragmentInfo) {
		this.rootView = rootView;
		this.appBarBack = appBarBack;
		this.fragmentInfo = fragmentInfo;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup parent,
											  boolean attachToParent) {
		// Inflated with attach set to false so the call returns the layout root; the optional
		// attach is then done by hand.
		View root = inflater.inflate(R.layout.activity_info, parent, false);
		// A true flag with a null parent throws NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityInfoBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			View appBarBack;
			id = R.id.app_bar_back;
			appBarBack = ViewBindings.findChildViewById(rootView, id);
			if (appBarBack == null) {
				break missingId;
			}
			AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

			FragmentContainerView fragmentInfo;
			id = R.id.fragment_info;
			fragmentInfo = ViewBindings.findChildViewById(rootView, id);
			if (fragmentInfo == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the given root is not a ConstraintLayout.
			return new ActivityInfoBinding((ConstraintLayout) rootView, binding_appBarBack,
				fragmentInfo);
		}
		// If app_bar_back is absent, id is still R.id.app_bar_back here, and fragment_info is
		// never looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
