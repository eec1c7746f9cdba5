/*
 * Provides typed access to the route_trip_time_item layout: a ConstraintLayout root, two
 * ImageViews and four TextViews. Both inflate methods create the view tree and pass it to bind,
 * the single place where children are resolved by ID. bind builds an instance only if all six
 * lookups return a view, so the public fields are always non-null. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class RouteTripTimeItemBinding implements ViewBinding {
  /**
   * The view bind received, exposed as a ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView here, unlike the similarly named map field in RouteServiceLevelItemBinding, which
   * is a CardView.
   */
  @NonNull
  public final ImageView imageViewMapRouteTripTimesItem;

  @NonNull
  public final ImageView imageViewRouteItemTripTimeMenu;

  @NonNull
  public final TextView textViewRouteItemTripTimesTitle;

  @NonNull
  public final TextView textViewRouteTripTimesDate;

  @NonNull
  public final TextView textViewRouteTripTimesItem;

  @NonNull
  public final TextView textViewRouteTripTimesLeft;

  /**
   * Called only from bind, once every view has been found, so none of these arguments is null.
   */
  private RouteTripTimeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMapRouteTripTimesItem,
      @NonNull ImageView imageViewRouteItemTripTimeMenu,
      @NonNull TextView textViewRouteItemTripTimesTitle,
      @NonNull TextView textViewRouteTripTimesDate, @NonNull TextView textViewRouteTripTimesItem,
      @NonNull TextView textViewRouteTripTimesLeft) {
    this.rootView = rootView;
    this.imageViewMapRouteTripTimesItem = imageViewMapRouteTripTimesItem;
    this.imageViewRouteItemTripTimeMenu = imageViewRouteItemTripTimeMenu;
    this.textViewRouteItemTripTimesTitle = textViewRouteItemTripTimesTitle;
    this.textViewRouteTripTimesDate = textViewRouteTripTimesDate;
    this.textViewRouteTripTimesItem = textViewRouteTripTimesItem;
    this.textViewRouteTripTimesLeft = textViewRouteTripTimesLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteTripTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no parent layout params are applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteTripTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which keeps root pointing at the layout's own root
    // for bind. When attachToParent is true, the parent must be non-null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.route_trip_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteTripTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this labeled block. The ID recorded in id just before that
    // search is then the one reported.
    missingId: {
      // IDs are checked top to bottom, and the first failure stops the rest, so a layout missing
      // several views reports only the earliest.
      id = R.id.imageViewMapRouteTripTimesItem;
      ImageView imageViewMapRouteTripTimesItem =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapRouteTripTimesItem == null) {
        break missingId;
      }

      id = R.id.imageViewRouteItemTripTimeMenu;
      ImageView imageViewRouteItemTripTimeMenu =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRouteItemTripTimeMenu == null) {
        break missingId;
      }

      id = R.id.textViewRouteItemTripTimesTitle;
      TextView textViewRouteItemTripTimesTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteItemTripTimesTitle == null) {
        break missingId;
      }

      id = R.id.textViewRouteTripTimesDate;
      TextView textViewRouteTripTimesDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteTripTimesDate == null) {
        break missingId;
      }

      id = R.id.textViewRouteTripTimesItem;
      TextView textViewRouteTripTimesItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteTripTimesItem == null) {
        break missingId;
      }

      id = R.id.textViewRouteTripTimesLeft;
      TextView textViewRouteTripTimesLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteTripTimesLeft == null) {
        break missingId;
      }

      // Casting the root here means a non-ConstraintLayout root throws a ClassCastException rather
      // than the missing-view exception.
      return new RouteTripTimeItemBinding((ConstraintLayout) rootView,
          imageViewMapRouteTripTimesItem, imageViewRouteItemTripTimeMenu,
          textViewRouteItemTripTimesTitle, textViewRouteTripTimesDate, textViewRouteTripTimesItem,
          textViewRouteTripTimesLeft);
    }
    // Example: if textViewRouteTripTimesLeft is missing, id holds R.id.textViewRouteTripTimesLeft,
    // and the message ends with a name of the form package:id/textViewRouteTripTimesLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
