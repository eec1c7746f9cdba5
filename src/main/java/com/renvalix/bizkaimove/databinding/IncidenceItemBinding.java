/*
 * Binds the incidence_item layout: a ConstraintLayout root holding a CardView, a menu ImageView, a
 * Google Maps MapView, two text views and a plain View. inflate builds the tree and passes it to
 * bind. bind resolves six ids in order and returns a complete binding or throws naming the first
 * missing id. The binding only holds references and starts nothing on the MapView.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class IncidenceItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageViewMapRouteServiceLevelItem;

  @NonNull
  public final ImageView imageViewRouteItemServiceLevelMenu;

  /**
   * A Maps MapView needs its host to forward lifecycle calls such as onCreate and onResume to it.
   * This binding only exposes the view and does none of that.
   */
  @NonNull
  public final MapView itemMapView;

  @NonNull
  public final TextView textViewRouteServiceLevelItem;

  @NonNull
  public final TextView textViewRouteServiceLevelItemTitle;

  /**
   * Typed as plain View, so any view class can sit under view_routeServiceLevelItem_dot without a
   * cast failure.
   */
  @NonNull
  public final View viewRouteServiceLevelItemDot;

  private IncidenceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imageViewMapRouteServiceLevelItem,
      @NonNull ImageView imageViewRouteItemServiceLevelMenu, @NonNull MapView itemMapView,
      @NonNull TextView textViewRouteServiceLevelItem,
      @NonNull TextView textViewRouteServiceLevelItemTitle,
      @NonNull View viewRouteServiceLevelItemDot) {
    this.rootView = rootView;
    this.imageViewMapRouteServiceLevelItem = imageViewMapRouteServiceLevelItem;
    this.imageViewRouteItemServiceLevelMenu = imageViewRouteItemServiceLevelMenu;
    this.itemMapView = itemMapView;
    this.textViewRouteServiceLevelItem = textViewRouteServiceLevelItem;
    this.textViewRouteServiceLevelItemTitle = textViewRouteServiceLevelItemTitle;
    this.viewRouteServiceLevelItemDot = viewRouteServiceLevelItemDot;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. The root is added with addView only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static IncidenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incidence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView with id set first, so a break leaves id naming the
   * failed view. For example, a missing item_mapView stops the block after two successful lookups.
   */
  @NonNull
  public static IncidenceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_mapRouteServiceLevelItem;
      // Despite its id, this view is cast to CardView. Changing the element type in the layout
      // requires changing this variable type and the field type with it.
      CardView imageViewMapRouteServiceLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapRouteServiceLevelItem == null) {
        break missingId;
      }

      id = R.id.imageView_routeItem_serviceLevelMenu;
      ImageView imageViewRouteItemServiceLevelMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRouteItemServiceLevelMenu == null) {
        break missingId;
      }

      id = R.id.item_mapView;
      MapView itemMapView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapView == null) {
        break missingId;
      }

      id = R.id.textView_routeServiceLevelItem;
      TextView textViewRouteServiceLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteServiceLevelItem == null) {
        break missingId;
      }

      id = R.id.textView_routeServiceLevelItem_title;
      TextView textViewRouteServiceLevelItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteServiceLevelItemTitle == null) {
        break missingId;
      }

      id = R.id.view_routeServiceLevelItem_dot;
      View viewRouteServiceLevelItemDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteServiceLevelItemDot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new IncidenceItemBinding((ConstraintLayout) rootView, imageViewMapRouteServiceLevelItem,
          imageViewRouteItemServiceLevelMenu, itemMapView, textViewRouteServiceLevelItem,
          textViewRouteServiceLevelItemTitle, viewRouteServiceLevelItemDot);
    }
    // The message ends in the entry name, for example id/item_mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
