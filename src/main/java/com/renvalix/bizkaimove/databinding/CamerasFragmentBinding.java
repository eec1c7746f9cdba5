/*
 * Holds typed, final references to the views of the cameras_fragment layout, so callers reach them
 * without their own id lookups. Both inflate methods end in bind, and a caller that already has an
 * inflated root can call bind directly. bind resolves each required id beneath the root in a fixed
 * order and wraps the included search view in its own SearchViewBinding. It then either returns an
 * instance with every field set or throws, naming the first id it could not find.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and called only from bind, so every instance has passed all of bind's
 * null checks.
 */
public final class CamerasFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding that SearchViewBinding.bind builds from the included view, not the
   * included View itself.
   */
  @NonNull
  public final SearchViewBinding includeSearchViewCarreteras;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCameraFragment;

  @NonNull
  public final ConstraintLayout roadView;

  @NonNull
  public final RecyclerView roadWithCamerasRecycledView;

  @NonNull
  public final TextView textViewCameraFragmentRoadsTitle;

  @NonNull
  public final TextView textViewCameraFragmentViewAll;

  @NonNull
  public final TextView textViewCameraView;

  private CamerasFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchViewBinding includeSearchViewCarreteras, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewCameraFragment, @NonNull ConstraintLayout roadView,
      @NonNull RecyclerView roadWithCamerasRecycledView,
      @NonNull TextView textViewCameraFragmentRoadsTitle,
      @NonNull TextView textViewCameraFragmentViewAll, @NonNull TextView textViewCameraView) {
    this.rootView = rootView;
    this.includeSearchViewCarreteras = includeSearchViewCarreteras;
    this.progressBar = progressBar;
    this.recyclerViewCameraFragment = recyclerViewCameraFragment;
    this.roadView = roadView;
    this.roadWithCamerasRecycledView = roadWithCamerasRecycledView;
    this.textViewCameraFragmentRoadsTitle = textViewCameraFragmentRoadsTitle;
    this.textViewCameraFragmentViewAll = textViewCameraFragmentViewAll;
    this.textViewCameraView = textViewCameraView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static CamerasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the view
   * itself when attachToParent is true. In that case parent must be non-null or addView throws
   * NullPointerException. bind runs after the add, so a missing id still throws with the view
   * already attached.
   */
  @NonNull
  public static CamerasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cameras_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, and id is set before each
   * lookup so that after a break it names the view that failed. Nothing is returned until all
   * eight views are found.
   */
  @NonNull
  public static CamerasFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_search_view_carreteras;
      View includeSearchViewCarreteras = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchViewCarreteras == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything SearchViewBinding.bind throws surfaces ahead of
      // a missing progressBar or later view.
      SearchViewBinding binding_includeSearchViewCarreteras = SearchViewBinding.bind(includeSearchViewCarreteras);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewCameraFragment;
      RecyclerView recyclerViewCameraFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraFragment == null) {
        break missingId;
      }

      id = R.id.roadView;
      ConstraintLayout roadView = ViewBindings.findChildViewById(rootView, id);
      if (roadView == null) {
        break missingId;
      }

      id = R.id.roadWithCamerasRecycledView;
      RecyclerView roadWithCamerasRecycledView = ViewBindings.findChildViewById(rootView, id);
      if (roadWithCamerasRecycledView == null) {
        break missingId;
      }

      id = R.id.textView_cameraFragment_roadsTitle;
      TextView textViewCameraFragmentRoadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraFragmentRoadsTitle == null) {
        break missingId;
      }

      id = R.id.textView_cameraFragment_viewAll;
      TextView textViewCameraFragmentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraFragmentViewAll == null) {
        break missingId;
      }

      id = R.id.textView_cameraView;
      TextView textViewCameraView = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new CamerasFragmentBinding((ConstraintLayout) rootView, binding_includeSearchViewCarreteras,
          progressBar, recyclerViewCameraFragment, roadView, roadWithCamerasRecycledView,
          textViewCameraFragmentRoadsTitle, textViewCameraFragmentViewAll, textViewCameraView);
    }
    // getResourceName gives the full package:type/entry name, so a missing progressBar yields a
    // message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
