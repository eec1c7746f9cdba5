/*
 * Binds the viality_fragment layout, a ConstraintLayout holding one RecyclerView exposed as
 * recyclerViewViality. inflate builds the tree, and bind looks up that list, wrapping the root
 * only if the list is present.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class VialityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is bound. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerViewViality;

  private VialityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewViality) {
    this.rootView = rootView;
    this.recyclerViewViality = recyclerViewViality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VialityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VialityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root that bind needs rather than parent.
    // When attachToParent is true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.viality_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VialityFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerViewViality;
      RecyclerView recyclerViewViality = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewViality == null) {
        break missingId;
      }

      return new VialityFragmentBinding((ConstraintLayout) rootView, recyclerViewViality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
