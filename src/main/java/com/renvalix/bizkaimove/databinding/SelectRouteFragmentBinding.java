/*
 * Binds the select_route_fragment layout, exposing its radio group and its map view as final
 * fields. inflate creates the tree and passes its root to bind. bind finds both children, then
 * casts the root to ConstraintLayout and builds the binding, throwing with the id of the first
 * child it cannot find.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class SelectRouteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroupRoute;

  @NonNull
  public final MapView selectRouteMapView;

  private SelectRouteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroupRoute, @NonNull MapView selectRouteMapView) {
    this.rootView = rootView;
    this.radioGroupRoute = radioGroupRoute;
    this.selectRouteMapView = selectRouteMapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRouteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root for bind rather than the parent. A
    // true attachToParent then calls addView on parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.select_route_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRouteFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // radioGroupRoute is looked up first. If both children are missing, the exception names
    // radioGroupRoute and the map view is never searched for.
    missingId: {
      id = R.id.radioGroupRoute;
      RadioGroup radioGroupRoute = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRoute == null) {
        break missingId;
      }

      id = R.id.select_route_map_view;
      MapView selectRouteMapView = ViewBindings.findChildViewById(rootView, id);
      if (selectRouteMapView == null) {
        break missingId;
      }

      return new SelectRouteFragmentBinding((ConstraintLayout) rootView, radioGroupRoute,
          selectRouteMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
