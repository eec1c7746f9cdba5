/*
 * Binds the notifications screen: a ConstraintLayout root holding an included back app bar, a
 * progress bar, a RecyclerView and an empty-state text view. inflate optionally adds the root to a
 * parent and then calls bind. bind finds the children by id in a fixed order and wraps the app bar
 * include in its own binding. All four references are final once built.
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

public final class NotificationsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar. Its inner views are defined by AppBarBackBinding.
   */
  @NonNull
  public final AppBarBackBinding appBarBack;

  @NonNull
  public final ProgressBar progressBarNotifications;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  @NonNull
  public final TextView textViewNoNotifications;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private NotificationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBackBinding appBarBack, @NonNull ProgressBar progressBarNotifications,
      @NonNull RecyclerView recyclerViewNotifications, @NonNull TextView textViewNoNotifications) {
    this.rootView = rootView;
    this.appBarBack = appBarBack;
    this.progressBarNotifications = progressBarNotifications;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.textViewNoNotifications = textViewNoNotifications;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, and addView below does it instead. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The include is checked first. If it is missing, no later lookup runs, and the message names
    // app_bar_back.
    missingId: {
      id = R.id.app_bar_back;
      View appBarBack = ViewBindings.findChildViewById(rootView, id);
      if (appBarBack == null) {
        break missingId;
      }
      // The include is found as a plain View and only then wrapped, so any checks
      // AppBarBackBinding makes on its own children run before the remaining lookups here.
      AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

      id = R.id.progress_bar_notifications;
      ProgressBar progressBarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNotifications == null) {
        break missingId;
      }

      id = R.id.recycler_view_notifications;
      RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      id = R.id.text_view_no_notifications;
      TextView textViewNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoNotifications == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new NotificationsFragmentBinding((ConstraintLayout) rootView, binding_appBarBack,
          progressBarNotifications, recyclerViewNotifications, textViewNoNotifications);
    }
    // id holds the value from the failed step. Example: with the RecyclerView missing, it is
    // R.id.recycler_view_notifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
