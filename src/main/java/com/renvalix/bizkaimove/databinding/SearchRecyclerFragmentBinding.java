/*
 * Binds the search_recycler_fragment layout, whose root is a SwipeRefreshLayout, to three
 * ConstraintLayouts, an ImageView, a ProgressBar, a RecyclerView, a TextView and an included
 * layout wrapped in SearchViewBinding. Both inflate methods pass the view tree to bind. bind
 * performs eight ID lookups under the root in a fixed order, wraps the included view in its own
 * binding, and reuses the root as refreshLayout. Only when every lookup succeeds does the private
 * constructor run, so all nine public fields are non-null. The first missing ID is reported
 * through a NullPointerException.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class SearchRecyclerFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to SwipeRefreshLayout and shared with the refreshLayout field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutData;

  @NonNull
  public final ConstraintLayout constraintLayoutLoading;

  @NonNull
  public final ConstraintLayout constraintLayoutNoData;

  @NonNull
  public final ImageView imageViewNoRoutes;

  /**
   * A nested binding built from the included view, not the raw view itself.
   */
  @NonNull
  public final SearchViewBinding includeSearchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView textViewNoRoutesTitle;

  /**
   * Only bind reaches this constructor, after all eight lookups have succeeded and the included
   * view has been wrapped.
   */
  private SearchRecyclerFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout constraintLayoutData,
      @NonNull ConstraintLayout constraintLayoutLoading,
      @NonNull ConstraintLayout constraintLayoutNoData, @NonNull ImageView imageViewNoRoutes,
      @NonNull SearchViewBinding includeSearchView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView textViewNoRoutesTitle) {
    this.rootView = rootView;
    this.constraintLayoutData = constraintLayoutData;
    this.constraintLayoutLoading = constraintLayoutLoading;
    this.constraintLayoutNoData = constraintLayoutNoData;
    this.imageViewNoRoutes = imageViewNoRoutes;
    this.includeSearchView = includeSearchView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textViewNoRoutesTitle = textViewNoRoutesTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and addView below
    // requires it to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_recycler_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecyclerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID just searched,
    // which is what the error path reports.
    missingId: {
      // The order fixes which ID appears in the exception when several are missing: the first one
      // checked here.
      id = R.id.constraintLayoutData;
      ConstraintLayout constraintLayoutData =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutData == null) {
        break missingId;
      }

      id = R.id.constraintLayoutLoading;
      ConstraintLayout constraintLayoutLoading =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLoading == null) {
        break missingId;
      }

      id = R.id.constraintLayoutNoData;
      ConstraintLayout constraintLayoutNoData =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNoData == null) {
        break missingId;
      }

      id = R.id.imageViewNoRoutes;
      ImageView imageViewNoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoRoutes == null) {
        break missingId;
      }

      id = R.id.includeSearchView;
      View includeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchView == null) {
        break missingId;
      }
      // The wrapper is created as soon as the included view is found, before the progress bar and
      // list are searched.
      SearchViewBinding binding_includeSearchView = SearchViewBinding.bind(includeSearchView);

      id = R.id.progressBar;
      // Looked up only under this layout's root, so the same R.id.progressBar used by
      // RoutesFragmentBinding resolves within each tree separately.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself, cast without a lookup, so a non-SwipeRefreshLayout root throws a
      // ClassCastException here, before the title is searched.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textViewNoRoutesTitle;
      TextView textViewNoRoutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRoutesTitle == null) {
        break missingId;
      }

      // All arguments are non-null at this point; the root cast repeats the one made for
      // refreshLayout.
      return new SearchRecyclerFragmentBinding((SwipeRefreshLayout) rootView,
          constraintLayoutData, constraintLayoutLoading, constraintLayoutNoData, imageViewNoRoutes,
          binding_includeSearchView, progressBar, recyclerView, refreshLayout, textViewNoRoutesTitle);
    }
    // Example: if constraintLayoutNoData is missing, id is R.id.constraintLayoutNoData, and the
    // message ends with a name of the form package:id/constraintLayoutNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
