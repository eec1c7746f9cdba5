/*
 * Gives typed access to the new_beacon_route_activity layout: a ConstraintLayout root with three
 * included layouts, a checkbox, two map icons, two spinners and two text views. The three included
 * layouts are each wrapped in their own binding class. The inflate methods build the tree and hand
 * it to bind. bind resolves the ten children in declaration order, wraps each included view by
 * calling that layout's bind, and builds the instance only when every lookup succeeds. A missing
 * child stops the search and ends in an exception carrying its resource name, so the public fields
 * never hold null.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class NewBeaconRouteActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBackBinding appBarBack;

  @NonNull
  public final CheckBox checkBoxNewRouteReturn;

  @NonNull
  public final ImageView imageViewMapIcon1;

  @NonNull
  public final ImageView imageViewMapIcon2;

  @NonNull
  public final RouteNameBinding includeName;

  @NonNull
  public final RouteTimeBinding includeTime;

  @NonNull
  public final AppCompatSpinner spinnerSearchMapDestination;

  @NonNull
  public final AppCompatSpinner spinnerSearchMapOrigin;

  @NonNull
  public final TextView textViewNewRouteDestination;

  @NonNull
  public final TextView textViewNewRouteOrigin;

  /**
   * Private; bind is the only caller and has null-checked each argument before passing it.
   */
  private NewBeaconRouteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBackBinding appBarBack, @NonNull CheckBox checkBoxNewRouteReturn,
      @NonNull ImageView imageViewMapIcon1, @NonNull ImageView imageViewMapIcon2,
      @NonNull RouteNameBinding includeName, @NonNull RouteTimeBinding includeTime,
      @NonNull AppCompatSpinner spinnerSearchMapDestination,
      @NonNull AppCompatSpinner spinnerSearchMapOrigin,
      @NonNull TextView textViewNewRouteDestination, @NonNull TextView textViewNewRouteOrigin) {
    this.rootView = rootView;
    this.appBarBack = appBarBack;
    this.checkBoxNewRouteReturn = checkBoxNewRouteReturn;
    this.imageViewMapIcon1 = imageViewMapIcon1;
    this.imageViewMapIcon2 = imageViewMapIcon2;
    this.includeName = includeName;
    this.includeTime = includeTime;
    this.spinnerSearchMapDestination = spinnerSearchMapDestination;
    this.spinnerSearchMapOrigin = spinnerSearchMapOrigin;
    this.textViewNewRouteDestination = textViewNewRouteDestination;
    this.textViewNewRouteOrigin = textViewNewRouteOrigin;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBeaconRouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBeaconRouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.new_beacon_route_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBeaconRouteActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // The order of lookups decides which id is reported: a missing app_bar_back is named even if
    // later views are missing too.
    missingId: {
      id = R.id.app_bar_back;
      View appBarBack = ViewBindings.findChildViewById(rootView, id);
      if (appBarBack == null) {
        break missingId;
      }
      // The included layout's root is passed to AppBarBackBinding.bind; any exception from that
      // call propagates out of this method unchanged.
      AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

      id = R.id.checkBoxNewRouteReturn;
      CheckBox checkBoxNewRouteReturn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNewRouteReturn == null) {
        break missingId;
      }

      id = R.id.imageViewMapIcon1;
      ImageView imageViewMapIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapIcon1 == null) {
        break missingId;
      }

      id = R.id.imageViewMapIcon2;
      ImageView imageViewMapIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapIcon2 == null) {
        break missingId;
      }

      id = R.id.includeName;
      // The view with id includeName is kept as a plain View and then handed to
      // RouteNameBinding.bind, so its type is not checked at this step.
      View includeName = ViewBindings.findChildViewById(rootView, id);
      if (includeName == null) {
        break missingId;
      }
      RouteNameBinding binding_includeName = RouteNameBinding.bind(includeName);

      id = R.id.includeTime;
      View includeTime = ViewBindings.findChildViewById(rootView, id);
      if (includeTime == null) {
        break missingId;
      }
      // Same pattern as includeName: the lookup is null-checked here, and any failure inside
      // RouteTimeBinding.bind propagates.
      RouteTimeBinding binding_includeTime = RouteTimeBinding.bind(includeTime);

      id = R.id.spinnerSearchMapDestination;
      // The destination spinner is checked before the origin spinner, following the field order,
      // so a missing destination is reported first.
      AppCompatSpinner spinnerSearchMapDestination =
          ViewBindings.findChildViewById(rootView, id);
      if (spinnerSearchMapDestination == null) {
        break missingId;
      }

      id = R.id.spinnerSearchMapOrigin;
      AppCompatSpinner spinnerSearchMapOrigin =
          ViewBindings.findChildViewById(rootView, id);
      if (spinnerSearchMapOrigin == null) {
        break missingId;
      }

      id = R.id.textViewNewRouteDestination;
      TextView textViewNewRouteDestination = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewRouteDestination == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten children were found.
      id = R.id.textViewNewRouteOrigin;
      TextView textViewNewRouteOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewRouteOrigin == null) {
        break missingId;
      }

      // Two ImageViews, two spinners and two TextViews share types in this list, so each pair must
      // follow the constructor's order; a swap would still compile and bind the wrong view.
      return new NewBeaconRouteActivityBinding((ConstraintLayout) rootView, binding_appBarBack,
          checkBoxNewRouteReturn, imageViewMapIcon1, imageViewMapIcon2, binding_includeName,
          binding_includeTime, spinnerSearchMapDestination, spinnerSearchMapOrigin,
          textViewNewRouteDestination, textViewNewRouteOrigin);
    }
    // The resource name is looked up only on failure, from the id the last lookup set before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
