/*
 * Gives typed access to the map_view_fragment layout: a ConstraintLayout root with a card, a
 * nested scroll view, a map view, a button and three text views. The two inflate methods create
 * the tree and pass it to bind. bind looks up the seven children by id in order and builds the
 * instance only if each one is found. Otherwise it throws with the resource name of the first
 * missing id, so callers can use the public fields without null checks.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class MapViewFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewMap;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final MapView mapViewMap;

  @NonNull
  public final MaterialButton pdfButton;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewMapViewTitle;

  @NonNull
  public final TextView textViewVialityStatus;

  /**
   * Private; the arguments come only from bind, so each has already passed a null check.
   */
  private MapViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewMap, @NonNull NestedScrollView mainLayout,
      @NonNull MapView mapViewMap, @NonNull MaterialButton pdfButton,
      @NonNull TextView textViewBody, @NonNull TextView textViewMapViewTitle,
      @NonNull TextView textViewVialityStatus) {
    this.rootView = rootView;
    this.cardViewMap = cardViewMap;
    this.mainLayout = mainLayout;
    this.mapViewMap = mapViewMap;
    this.pdfButton = pdfButton;
    this.textViewBody = textViewBody;
    this.textViewMapViewTitle = textViewMapViewTitle;
    this.textViewVialityStatus = textViewVialityStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent while attaching waits for the addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.map_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // Resource names here mix snake case and camel case; card_view_map becomes the field
      // cardViewMap, while the error message shows the resource form.
      id = R.id.card_view_map;
      CardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // mainLayout is a child found by id, separate from the ConstraintLayout that is the root.
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mapViewMap;
      MapView mapViewMap = ViewBindings.findChildViewById(rootView, id);
      if (mapViewMap == null) {
        break missingId;
      }

      id = R.id.pdf_button;
      MaterialButton pdfButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfButton == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      // Three TextViews are read in a row; a view with the right id but another type makes the
      // assignment throw ClassCastException rather than reach the missing-view message.
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewMapViewTitle;
      TextView textViewMapViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMapViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewVialityStatus;
      TextView textViewVialityStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewVialityStatus == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must match the constructor or a
      // wrong view would be bound without a compile error.
      return new MapViewFragmentBinding((ConstraintLayout) rootView, cardViewMap, mainLayout,
          mapViewMap, pdfButton, textViewBody, textViewMapViewTitle, textViewVialityStatus);
    }
    // For example, if pdf_button is absent the message ends with the full name of id/pdf_button,
    // and the lookups for the text views after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
