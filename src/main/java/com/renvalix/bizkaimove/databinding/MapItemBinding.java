/*
 * Binds the map_item layout, whose ConstraintLayout root holds a map view, a card view, an image,
 * two text views and a plain view. Both inflate methods create the tree and delegate to bind. bind
 * resolves the six children in declaration order, stops at the first one it cannot find and
 * reports it by resource name. Otherwise it wraps them together with the root.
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

public final class MapItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageViewMapRouteServiceLevelItem;

  @NonNull
  public final ImageView imageViewRouteItemServiceLevelMenu;

  @NonNull
  public final MapView itemMapView;

  @NonNull
  public final TextView textViewRouteServiceLevelItem;

  @NonNull
  public final TextView textViewRouteServiceLevelItemTitle;

  @NonNull
  public final View viewRouteServiceLevelItemDot;

  /**
   * Private, so every instance passes through bind and none of these arguments can be null.
   */
  private MapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imageViewMapRouteServiceLevelItem,
      @NonNull ImageView imageViewRouteItemServiceLevelMenu, @NonNull MapView itemMapView,
      @NonNull TextView textViewRouteServiceLevelItem,
      @NonNull TextView textViewRouteServiceLevelItemTitle, @NonNull View viewRouteServiceLevelItemDot) {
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
  public static MapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the attaching is done by the addView below; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.imageViewMapRouteServiceLevelItem;
      // If the view with this id has another type, the cast throws ClassCastException instead of
      // taking the missing-view path.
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
      // itemMapView is found from the root like the rest, not from inside the card view, so
      // nesting is not checked here.
      MapView itemMapView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapView == null) {
        break missingId;
      }

      id = R.id.textViewRouteServiceLevelItem;
      TextView textViewRouteServiceLevelItem =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteServiceLevelItem == null) {
        break missingId;
      }

      id = R.id.textViewRouteServiceLevelItemTitle;
      TextView textViewRouteServiceLevelItemTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRouteServiceLevelItemTitle == null) {
        break missingId;
      }

      id = R.id.viewRouteServiceLevelItemDot;
      // Kept as a plain View, so any view type with this id satisfies the lookup.
      View viewRouteServiceLevelItemDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteServiceLevelItemDot == null) {
        break missingId;
      }

      // Two TextViews sit next to each other in this argument list; their order must follow the
      // constructor, since swapping them still compiles.
      return new MapItemBinding((ConstraintLayout) rootView, imageViewMapRouteServiceLevelItem,
          imageViewRouteItemServiceLevelMenu, itemMapView, textViewRouteServiceLevelItem,
          textViewRouteServiceLevelItemTitle, viewRouteServiceLevelItemDot);
    }
    // The message names only the first missing id; with several missing, fixing one reveals the
    // next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
