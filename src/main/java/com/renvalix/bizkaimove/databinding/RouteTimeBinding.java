/*
 * Binds the route_time layout to an object exposing its ConstraintLayout root, a nested
 * ConstraintLayout and six TextViews. The two inflate overloads build the view tree, and bind then
 * finds each child by ID under that root, in field order. Only when all seven lookups succeed is
 * the private constructor called, so no field of a built instance is null. The first ID that
 * cannot be found is turned into a resource name and thrown as a NullPointerException.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class RouteTimeBinding implements ViewBinding {
  /**
   * The outermost view handed to bind; distinct from constraintLayoutRouteTime, which bind finds
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout located by ID under the root, so it is never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRouteTime;

  @NonNull
  public final TextView textViewNotificationTime;

  @NonNull
  public final TextView textViewNotificationTimeFrom;

  @NonNull
  public final TextView textViewRouteTimeFromPicker;

  @NonNull
  public final TextView textViewRouteTimeTo;

  @NonNull
  public final TextView textViewRouteTimeToPicker;

  @NonNull
  public final TextView textViewRouteTimerHour;

  /**
   * Private so that instances exist only through bind, which has already checked every argument
   * against null.
   */
  private RouteTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutRouteTime,
      @NonNull TextView textViewNotificationTime, @NonNull TextView textViewNotificationTimeFrom,
      @NonNull TextView textViewRouteTimeFromPicker, @NonNull TextView textViewRouteTimeTo,
      @NonNull TextView textViewRouteTimeToPicker, @NonNull TextView textViewRouteTimerHour) {
    this.rootView = rootView;
    this.constraintLayoutRouteTime = constraintLayoutRouteTime;
    this.textViewNotificationTime = textViewNotificationTime;
    this.textViewNotificationTimeFrom = textViewNotificationTimeFrom;
    this.textViewRouteTimeFromPicker = textViewRouteTimeFromPicker;
    this.textViewRouteTimeTo = textViewRouteTimeTo;
    this.textViewRouteTimeToPicker = textViewRouteTimeToPicker;
    this.textViewRouteTimerHour = textViewRouteTimerHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is left unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent lets it size the root's layout params, and the
    // explicit addView below then attaches it when asked. That step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.route_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for every missing view. id is updated before each
    // search, so after a break it names the lookup that failed.
    missingId: {
      // The search order matters only for error reporting: if several IDs are missing, just the
      // first one checked here appears in the exception.
      id = R.id.constraintLayoutRouteTime;
      ConstraintLayout constraintLayoutRouteTime =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRouteTime == null) {
        break missingId;
      }

      id = R.id.textViewNotificationTime;
      TextView textViewNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationTime == null) {
        break missingId;
      }

      id = R.id.textViewNotificationTimeFrom;
      TextView textViewNotificationTimeFrom =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationTimeFrom == null) {
        break missingId;
      }

      id = R.id.textViewRouteTimeFromPicker;
      TextView textViewRouteTimeFromPicker =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteTimeFromPicker == null) {
        break missingId;
      }

      id = R.id.textViewRouteTimeTo;
      TextView textViewRouteTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteTimeTo == null) {
        break missingId;
      }

      id = R.id.textViewRouteTimeToPicker;
      TextView textViewRouteTimeToPicker = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteTimeToPicker == null) {
        break missingId;
      }

      id = R.id.textViewRouteTimerHour;
      TextView textViewRouteTimerHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteTimerHour == null) {
        break missingId;
      }

      // The root is cast here, so a root of any type other than ConstraintLayout fails with a
      // ClassCastException once all children were found.
      return new RouteTimeBinding((ConstraintLayout) rootView, constraintLayoutRouteTime,
          textViewNotificationTime, textViewNotificationTimeFrom, textViewRouteTimeFromPicker,
          textViewRouteTimeTo, textViewRouteTimeToPicker, textViewRouteTimerHour);
    }
    // Example: with textViewRouteTimeToPicker absent, id is R.id.textViewRouteTimeToPicker, and
    // the thrown message is "Missing required view with ID: " plus its name, of the form
    // package:id/textViewRouteTimeToPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
