/*
 * Holds typed references to the views of the activity_side layout: a ConstraintLayout root, an
 * included app bar wrapped in an AppBarBackBinding, and a FragmentContainerView. Both inflate
 * overloads pass the inflated tree to bind. bind looks up each child by id and either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySideBinding {
  private final ConstraintLayout rootView;

  public final AppBarBackBinding appBarBack;

  public final FragmentContainerView fragmentSide;

  private ActivitySideBinding(ConstraintLayout rootView,
      AppBarBackBinding appBarBack, FragmentContainerView fragmentSide) {
    this.rootView = rootView;
    this.appBarBack = appBarBack;
    this.fragmentSide = fragmentSide;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  public static ActivitySideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, and the root is added afterwards
   * only when attachToParent is true, so parent must be non-null in that case.
   */
  public static ActivitySideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySideBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_back;
      View appBarBack = ViewBindings.findChildViewById(rootView, id);
      if (appBarBack == null) {
        break missingId;
      }
      // The included layout is bound by its own bind call, which throws for its own missing
      // children before fragment_side is checked.
      AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

      id = R.id.fragment_side;
      FragmentContainerView fragmentSide = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSide == null) {
        break missingId;
      }

      return new ActivitySideBinding((ConstraintLayout) rootView, binding_appBarBack, fragmentSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
