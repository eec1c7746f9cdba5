/*
 * Binds the routes_fragment layout, whose root is a SwipeRefreshLayout, to references for a
 * CoordinatorLayout, a ProgressBar, a RecyclerView and an included layout wrapped in
 * NoRoutesBinding. bind resolves the children by ID under the root. It hands the included view to
 * NoRoutesBinding.bind and reuses the root itself as refreshLayoutRoutes. Construction happens
 * only after every lookup succeeds, and a missing ID ends in a NullPointerException naming it.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class RoutesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding rather than a raw view: bind wraps the included view in NoRoutesBinding.
   */
  @NonNull
  public final NoRoutesBinding includeNoRoutes;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, so getRoot and this field point at one view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutRoutes;

  @NonNull
  public final RecyclerView routesServiceLevelRecyclerView;

  private RoutesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NoRoutesBinding includeNoRoutes,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayoutRoutes,
      @NonNull RecyclerView routesServiceLevelRecyclerView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.includeNoRoutes = includeNoRoutes;
    this.progressBar = progressBar;
    this.refreshLayoutRoutes = refreshLayoutRoutes;
    this.routesServiceLevelRecyclerView = routesServiceLevelRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.routes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this labeled block leaves it holding the ID
    // that was not found.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.includeNoRoutes;
      View includeNoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (includeNoRoutes == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found, before the remaining lookups run.
      NoRoutesBinding binding_includeNoRoutes = NoRoutesBinding.bind(includeNoRoutes);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is cast and used, so this field shares identity with
      // rootView.
      SwipeRefreshLayout refreshLayoutRoutes = (SwipeRefreshLayout) rootView;

      // The layout ID is snake_case, unlike the camelCase field, so searching the layout for the
      // field name will not find it.
      id = R.id.routes_service_level_recycler_view;
      RecyclerView routesServiceLevelRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (routesServiceLevelRecyclerView == null) {
        break missingId;
      }

      // The cast requires a SwipeRefreshLayout root; any other type throws a ClassCastException,
      // as does the earlier cast for refreshLayoutRoutes.
      return new RoutesFragmentBinding((SwipeRefreshLayout) rootView, coordinatorLayout,
          binding_includeNoRoutes, progressBar, refreshLayoutRoutes, routesServiceLevelRecyclerView);
    }
    // Example: with progressBar missing, the message reads "Missing required view with ID: "
    // followed by a name of the form package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
