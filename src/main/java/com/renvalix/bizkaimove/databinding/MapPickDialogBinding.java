/*
 * Binds the map_pick_dialog layout, whose root is a CardView holding a map view and an accept
 * button. The inflate methods build the tree and forward to bind. bind requires both children and
 * throws, naming the first one it does not find.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class MapPickDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton acceptPoint;

  @NonNull
  public final MapView mapView;

  private MapPickDialogBinding(@NonNull CardView rootView, @NonNull MaterialButton acceptPoint,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.acceptPoint = acceptPoint;
    this.mapView = mapView;
  }

  /**
   * Returns the root typed as CardView, the type this layout's root is cast to in bind.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.map_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPickDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // acceptPoint is checked before mapView, so with both missing the message names acceptPoint.
      id = R.id.acceptPoint;
      MaterialButton acceptPoint = ViewBindings.findChildViewById(rootView, id);
      if (acceptPoint == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, even when both
      // children exist.
      return new MapPickDialogBinding((CardView) rootView, acceptPoint, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
