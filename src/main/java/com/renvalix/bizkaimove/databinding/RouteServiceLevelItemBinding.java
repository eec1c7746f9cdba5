/*
 * Holds typed references into the route_service_level_item layout: its ConstraintLayout root, a
 * CardView, an ImageView, a Google Maps MapView, a LinearLayout and two MaterialTextViews. Each
 * inflate path funnels into bind, which resolves the six child views by ID in a fixed order before
 * building the object, so every public field is non-null once construction succeeds. Nothing in
 * this class forwards lifecycle calls to the MapView; it only hands out the reference.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class RouteServiceLevelItemBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot and assumed to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field is typed as a CardView, and bind casts the found view to that
   * type, so the layout must declare a CardView under this ID.
   */
  @NonNull
  public final CardView imageViewMapRouteServiceLevelItem;

  @NonNull
  public final ImageView imageViewRouteItemServiceLevelMenu;

  /**
   * A plain reference to the map view; whoever owns this binding must drive the map itself.
   */
  @NonNull
  public final MapView itemMapView;

  @NonNull
  public final LinearLayout linearLayoutIncidences;

  @NonNull
  public final MaterialTextView minsRouteServiceLevelItem;

  @NonNull
  public final MaterialTextView textViewRouteServiceLevelItemTitle;

  /**
   * Reached only from bind, after all six lookups succeeded, which keeps every public field
   * non-null.
   */
  private RouteServiceLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imageViewMapRouteServiceLevelItem,
      @NonNull ImageView imageViewRouteItemServiceLevelMenu, @NonNull MapView itemMapView,
      @NonNull LinearLayout linearLayoutIncidences, @NonNull MaterialTextView minsRouteServiceLevelItem,
      @NonNull MaterialTextView textViewRouteServiceLevelItemTitle) {
    this.rootView = rootView;
    this.imageViewMapRouteServiceLevelItem = imageViewMapRouteServiceLevelItem;
    this.imageViewRouteItemServiceLevelMenu = imageViewRouteItemServiceLevelMenu;
    this.itemMapView = itemMapView;
    this.linearLayoutIncidences = linearLayoutIncidences;
    this.minsRouteServiceLevelItem = minsRouteServiceLevelItem;
    this.textViewRouteServiceLevelItemTitle = textViewRouteServiceLevelItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteServiceLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteServiceLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the inflated root itself. The
    // parent only contributes layout params, and it must be non-null when attachToParent is true
    // or addView throws.
    View root = inflater.inflate(R.layout.route_service_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteServiceLevelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. Since id is assigned before every search, the
    // code after the block always reports the view that was missing.
    missingId: {
      id = R.id.imageViewMapRouteServiceLevelItem;
      CardView imageViewMapRouteServiceLevelItem =
          (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapRouteServiceLevelItem == null) {
        break missingId;
      }

      id = R.id.imageViewRouteItemServiceLevelMenu;
      ImageView imageViewRouteItemServiceLevelMenu =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRouteItemServiceLevelMenu == null) {
        break missingId;
      }

      id = R.id.itemMapView;
      MapView itemMapView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapView == null) {
        break missingId;
      }

      id = R.id.linearLayoutIncidences;
      LinearLayout linearLayoutIncidences =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIncidences == null) {
        break missingId;
      }

      id = R.id.minsRouteServiceLevelItem;
      MaterialTextView minsRouteServiceLevelItem =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (minsRouteServiceLevelItem == null) {
        break missingId;
      }

      id = R.id.textViewRouteServiceLevelItemTitle;
      MaterialTextView textViewRouteServiceLevelItemTitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteServiceLevelItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here after all lookups
      // succeeded.
      return new RouteServiceLevelItemBinding((ConstraintLayout) rootView,
          imageViewMapRouteServiceLevelItem, imageViewRouteItemServiceLevelMenu, itemMapView,
          linearLayoutIncidences, minsRouteServiceLevelItem, textViewRouteServiceLevelItemTitle);
    }
    // Example: if linearLayoutIncidences is missing, id equals R.id.linearLayoutIncidences, and
    // the exception text ends with its resource name, of the form
    // package:id/linearLayoutIncidences.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
