/*
 * Binds the camera_list_fragment layout: a ConstraintLayout root with an included app bar, wrapped
 * in its own AppBarBackBinding, and a RecyclerView. bind finds the included view first and binds
 * it, then finds the RecyclerView. It throws a NullPointerException with the resource name of the
 * first id that is absent.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class CameraListFragmentBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar; its views are reached through this field rather than
   * directly.
   */
  public final AppBarBackBinding appBarBack;

  public final RecyclerView camerasRecyclerView;

  private CameraListFragmentBinding(ConstraintLayout rootView,
      AppBarBackBinding appBarBack, RecyclerView camerasRecyclerView) {
    this.rootView = rootView;
    this.appBarBack = appBarBack;
    this.camerasRecyclerView = camerasRecyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CameraListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraListFragmentBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_back;
      View appBarBack = ViewBindings.findChildViewById(rootView, id);
      if (appBarBack == null) {
        break missingId;
      }
      // A missing child inside the included layout throws from this nested bind, so the message
      // names that inner id rather than one of this layout's ids.
      AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

      id = R.id.cameras_recyclerView;
      RecyclerView camerasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (camerasRecyclerView == null) {
        break missingId;
      }

      return new CameraListFragmentBinding((ConstraintLayout) rootView, binding_appBarBack,
          camerasRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
