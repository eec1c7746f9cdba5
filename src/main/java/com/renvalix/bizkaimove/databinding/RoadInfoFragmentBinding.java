/*
 * Binds the road-information screen: a ConstraintLayout root with three ConstraintLayout sections
 * and three text views. inflate optionally adds the root to a parent and then calls bind. bind
 * finds all six children by id in a fixed order. The first one not found ends binding with a
 * NullPointerException naming its id. Callers get final typed references and never look these
 * views up again.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class RoadInfoFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three section containers are exposed as ConstraintLayout. Because findChildViewById
   * returns its result through a generic type, a view with that id but another class fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutIncidence;

  @NonNull
  public final ConstraintLayout constraintLayoutRoadWork;

  @NonNull
  public final ConstraintLayout constraintLayoutWinterRoads;

  /**
   * Required like the others, so the layout must contain a view with menu_item_text_view under
   * this root.
   */
  @NonNull
  public final TextView menuItemTextView;

  @NonNull
  public final TextView textViewRoadWork;

  @NonNull
  public final TextView textViewWinterRoads;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private RoadInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutIncidence,
      @NonNull ConstraintLayout constraintLayoutRoadWork,
      @NonNull ConstraintLayout constraintLayoutWinterRoads, @NonNull TextView menuItemTextView,
      @NonNull TextView textViewRoadWork, @NonNull TextView textViewWinterRoads) {
    this.rootView = rootView;
    this.constraintLayoutIncidence = constraintLayoutIncidence;
    this.constraintLayoutRoadWork = constraintLayoutRoadWork;
    this.constraintLayoutWinterRoads = constraintLayoutWinterRoads;
    this.menuItemTextView = menuItemTextView;
    this.textViewRoadWork = textViewRoadWork;
    this.textViewWinterRoads = textViewWinterRoads;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // Adding is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.road_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Containers are checked before the text views. With one of each missing, the container is the
    // one reported.
    missingId: {
      id = R.id.constraint_layout_incidence;
      ConstraintLayout constraintLayoutIncidence = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutIncidence == null) {
        break missingId;
      }

      id = R.id.constraint_layout_road_work;
      ConstraintLayout constraintLayoutRoadWork = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoadWork == null) {
        break missingId;
      }

      id = R.id.constraint_layout_winter_roads;
      ConstraintLayout constraintLayoutWinterRoads = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWinterRoads == null) {
        break missingId;
      }

      id = R.id.menu_item_text_view;
      TextView menuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTextView == null) {
        break missingId;
      }

      id = R.id.text_view_road_work;
      TextView textViewRoadWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoadWork == null) {
        break missingId;
      }

      id = R.id.text_view_winter_roads;
      TextView textViewWinterRoads = ViewBindings.findChildViewById(rootView, id);
      if (textViewWinterRoads == null) {
        break missingId;
      }

      // Reached only when all six ids resolved. The root itself must still be a ConstraintLayout
      // for this cast.
      return new RoadInfoFragmentBinding((ConstraintLayout) rootView, constraintLayoutIncidence,
          constraintLayoutRoadWork, constraintLayoutWinterRoads, menuItemTextView, textViewRoadWork,
          textViewWinterRoads);
    }
    // Example: with winter_roads text missing and everything before it present, id still equals
    // R.id.text_view_winter_roads, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
