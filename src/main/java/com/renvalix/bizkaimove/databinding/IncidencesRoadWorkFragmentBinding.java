/*
 * Gives typed access to the views of the incidences_road_work_fragment layout: the root
 * ConstraintLayout plus two included layouts, each wrapped in its own binding. Both inflate
 * methods build the view tree and hand it to bind. bind looks up each required child by id, so a
 * returned instance has every field set, and a missing child ends in an exception instead.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class IncidencesRoadWorkFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBackBinding appBarBack;

  @NonNull
  public final SearchViewBinding searchView;

  private IncidencesRoadWorkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBackBinding appBarBack, @NonNull SearchViewBinding searchView) {
    this.rootView = rootView;
    this.appBarBack = appBarBack;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidencesRoadWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidencesRoadWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while the add is left to the explicit addView below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.incidences_road_work_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidencesRoadWorkFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.app_bar_back;
      View appBarBack = ViewBindings.findChildViewById(rootView, id);
      if (appBarBack == null) {
        break missingId;
      }
      // The found view goes to AppBarBackBinding.bind, and any exception from that call propagates
      // out of this method.
      AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      SearchViewBinding binding_searchView = SearchViewBinding.bind(searchView);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // both children were found.
      return new IncidencesRoadWorkFragmentBinding((ConstraintLayout) rootView, binding_appBarBack,
          binding_searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
