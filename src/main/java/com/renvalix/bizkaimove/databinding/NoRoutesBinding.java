/*
 * Binds the empty-routes layout, a ConstraintLayout with an image and two text views, through the
 * usual inflate and bind pair. bind looks up three children by id and fails with the first missing
 * one.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class NoRoutesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewNoRoutes;

  /**
   * Refers to the same object as rootView, because bind fills it with the root itself rather than
   * with a looked-up child.
   */
  @NonNull
  public final ConstraintLayout noRoutes;

  @NonNull
  public final TextView textViewNoRoutes;

  @NonNull
  public final TextView textViewNoRoutesTitle;

  private NoRoutesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewNoRoutes,
      @NonNull ConstraintLayout noRoutes, @NonNull TextView textViewNoRoutes,
      @NonNull TextView textViewNoRoutesTitle) {
    this.rootView = rootView;
    this.imageViewNoRoutes = imageViewNoRoutes;
    this.noRoutes = noRoutes;
    this.textViewNoRoutes = textViewNoRoutes;
    this.textViewNoRoutesTitle = textViewNoRoutesTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.no_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRoutesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Three child lookups run in order. A null from any of them leaves the block, and no binding
    // is created.
    missingId: {
      id = R.id.image_view_no_routes;
      ImageView imageViewNoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoRoutes == null) {
        break missingId;
      }

      // No lookup is done here, because the field is the root cast to ConstraintLayout, so it can
      // never be the view reported as missing.
      ConstraintLayout noRoutes = (ConstraintLayout) rootView;

      id = R.id.text_view_no_routes;
      TextView textViewNoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRoutes == null) {
        break missingId;
      }

      id = R.id.text_view_no_routes_title;
      TextView textViewNoRoutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRoutesTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException, already at the cast a
      // few lines up.
      return new NoRoutesBinding((ConstraintLayout) rootView, imageViewNoRoutes, noRoutes,
          textViewNoRoutes, textViewNoRoutesTitle);
    }
    // Because id is set before each lookup, the message names the first missing view. For example,
    // with only the title absent, it names text_view_no_routes_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
