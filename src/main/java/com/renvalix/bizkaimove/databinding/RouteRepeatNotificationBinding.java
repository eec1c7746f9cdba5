/*
 * Wraps the route_repeat_notification layout in an object holding typed references to its
 * ConstraintLayout root, seven Chip views, a ChipGroup, a HorizontalScrollView and a TextView.
 * Both inflate methods end in bind, and so does any caller that already has the view tree. bind
 * looks up every child view by ID and only then calls the private constructor, so a finished
 * instance never holds a null field. If a view is missing, construction stops with a
 * NullPointerException that names the resource.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class RouteRepeatNotificationBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot, typed as the
   * ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipFriday;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMonday;

  @NonNull
  public final Chip chipSaturday;

  @NonNull
  public final Chip chipSunday;

  @NonNull
  public final Chip chipThursday;

  @NonNull
  public final Chip chipTuesday;

  @NonNull
  public final Chip chipWednesday;

  @NonNull
  public final HorizontalScrollView scrollViewChips;

  @NonNull
  public final TextView textViewNewRouteNameTitle;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check, so
   * callers can read the public fields without checking them.
   */
  private RouteRepeatNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipFriday, @NonNull ChipGroup chipGroup, @NonNull Chip chipMonday,
      @NonNull Chip chipSaturday, @NonNull Chip chipSunday, @NonNull Chip chipThursday,
      @NonNull Chip chipTuesday, @NonNull Chip chipWednesday,
      @NonNull HorizontalScrollView scrollViewChips, @NonNull TextView textViewNewRouteNameTitle) {
    this.rootView = rootView;
    this.chipFriday = chipFriday;
    this.chipGroup = chipGroup;
    this.chipMonday = chipMonday;
    this.chipSaturday = chipSaturday;
    this.chipSunday = chipSunday;
    this.chipThursday = chipThursday;
    this.chipTuesday = chipTuesday;
    this.chipWednesday = chipWednesday;
    this.scrollViewChips = scrollViewChips;
    this.textViewNewRouteNameTitle = textViewNewRouteNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteRepeatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteRepeatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so it can supply the
    // root's layout params, and attaching happens separately below. When attachToParent is true,
    // parent must be non-null, because parent.addView on null throws a NullPointerException.
    View root = inflater.inflate(R.layout.route_repeat_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteRepeatNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. Because
    // id is assigned before every search, it holds the ID of the lookup that failed.
    missingId: {
      id = R.id.chipFriday;
      // Lookups run in this fixed order, and the first missing view ends the search, so only one
      // ID is reported even when several views are absent.
      Chip chipFriday = ViewBindings.findChildViewById(rootView, id);
      if (chipFriday == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipMonday;
      Chip chipMonday = ViewBindings.findChildViewById(rootView, id);
      if (chipMonday == null) {
        break missingId;
      }

      id = R.id.chipSaturday;
      Chip chipSaturday = ViewBindings.findChildViewById(rootView, id);
      if (chipSaturday == null) {
        break missingId;
      }

      id = R.id.chipSunday;
      Chip chipSunday = ViewBindings.findChildViewById(rootView, id);
      if (chipSunday == null) {
        break missingId;
      }

      id = R.id.chipThursday;
      Chip chipThursday = ViewBindings.findChildViewById(rootView, id);
      if (chipThursday == null) {
        break missingId;
      }

      id = R.id.chipTuesday;
      Chip chipTuesday = ViewBindings.findChildViewById(rootView, id);
      if (chipTuesday == null) {
        break missingId;
      }

      id = R.id.chipWednesday;
      Chip chipWednesday = ViewBindings.findChildViewById(rootView, id);
      if (chipWednesday == null) {
        break missingId;
      }

      id = R.id.scrollViewChips;
      HorizontalScrollView scrollViewChips =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChips == null) {
        break missingId;
      }

      id = R.id.textViewNewRouteNameTitle;
      TextView textViewNewRouteNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewRouteNameTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new RouteRepeatNotificationBinding((ConstraintLayout) rootView, chipFriday, chipGroup,
          chipMonday, chipSaturday, chipSunday, chipThursday, chipTuesday, chipWednesday,
          scrollViewChips, textViewNewRouteNameTitle);
    }
    // Example: if chipMonday is absent, id still holds R.id.chipMonday. getResourceName turns it
    // into a name of the form package:id/chipMonday, and the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
