/*
 * Gives typed access to the map_fragment layout: a map view, a weather image, a horizontal scroll
 * view and a chip group with six chips. The layout can be inflated from a LayoutInflater or an
 * existing root can be bound. Both routes finish in bind, which fetches the ten required children
 * by id in a fixed order and builds the instance only when all are present. The returned object
 * keeps the root for getRoot and exposes each child as a final field that refers to the same view
 * for the life of the binding.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class MapFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipAlerts;

  @NonNull
  public final Chip chipCameras;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipIncidence;

  @NonNull
  public final Chip chipNodes;

  @NonNull
  public final Chip chipRoadWork;

  @NonNull
  public final Chip chipWinter;

  @NonNull
  public final ImageView imageViewWeather;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final HorizontalScrollView scrollViewChips;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipAlerts,
      @NonNull Chip chipCameras, @NonNull ChipGroup chipGroup, @NonNull Chip chipIncidence,
      @NonNull Chip chipNodes, @NonNull Chip chipRoadWork, @NonNull Chip chipWinter,
      @NonNull ImageView imageViewWeather, @NonNull MapView mapView,
      @NonNull HorizontalScrollView scrollViewChips) {
    this.rootView = rootView;
    this.chipAlerts = chipAlerts;
    this.chipCameras = chipCameras;
    this.chipGroup = chipGroup;
    this.chipIncidence = chipIncidence;
    this.chipNodes = chipNodes;
    this.chipRoadWork = chipRoadWork;
    this.chipWinter = chipWinter;
    this.imageViewWeather = imageViewWeather;
    this.mapView = mapView;
    this.scrollViewChips = scrollViewChips;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller must
    // add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the separate addView attaches it, and
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Checks run top to bottom and the first absent id leaves the block, so if both chipAlerts and
    // mapView are missing only chipAlerts is reported.
    missingId: {
      id = R.id.chipAlerts;
      Chip chipAlerts = ViewBindings.findChildViewById(rootView, id);
      if (chipAlerts == null) {
        break missingId;
      }

      id = R.id.chipCameras;
      Chip chipCameras = ViewBindings.findChildViewById(rootView, id);
      if (chipCameras == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // Each chip is looked up from the root, not from chipGroup, so this code does not check that
      // a chip actually sits inside the group.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipIncidence;
      Chip chipIncidence = ViewBindings.findChildViewById(rootView, id);
      if (chipIncidence == null) {
        break missingId;
      }

      id = R.id.chipNodes;
      Chip chipNodes = ViewBindings.findChildViewById(rootView, id);
      if (chipNodes == null) {
        break missingId;
      }

      id = R.id.chipRoadWork;
      Chip chipRoadWork = ViewBindings.findChildViewById(rootView, id);
      if (chipRoadWork == null) {
        break missingId;
      }

      id = R.id.chipWinter;
      Chip chipWinter = ViewBindings.findChildViewById(rootView, id);
      if (chipWinter == null) {
        break missingId;
      }

      id = R.id.imageViewWeather;
      ImageView imageViewWeather = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWeather == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.scrollViewChips;
      HorizontalScrollView scrollViewChips =
          ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChips == null) {
        break missingId;
      }

      // Six of the arguments are Chips, so their order must match the constructor's parameter list
      // exactly; swapping two would still compile and bind the wrong chip to a field.
      return new MapFragmentBinding((ConstraintLayout) rootView, chipAlerts, chipCameras, chipGroup,
          chipIncidence, chipNodes, chipRoadWork, chipWinter, imageViewWeather, mapView,
          scrollViewChips);
    }
    // Reached only through a break; getResourceName turns the int id into its full name in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
