/*
 * Binds the viality_dialog layout, whose root is a CardView holding a subtitle and a title as
 * MaterialTextViews. inflate creates the tree, and bind finds both text views before casting the
 * root to CardView. A layout with another root type therefore fails at that cast, after both
 * lookups have passed.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class VialityDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView vialityDialogSubtitle;

  @NonNull
  public final MaterialTextView vialityDialogTitle;

  /**
   * The parameters take the subtitle before the title, alphabetical like the fields. Both share
   * one type, so swapping them at the call in bind would compile and silently bind each field to
   * the other view.
   */
  private VialityDialogBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView vialityDialogSubtitle,
      @NonNull MaterialTextView vialityDialogTitle) {
    this.rootView = rootView;
    this.vialityDialogSubtitle = vialityDialogSubtitle;
    this.vialityDialogTitle = vialityDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VialityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VialityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viality_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VialityDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The subtitle is searched first, so it is the one named when both ids are absent.
      id = R.id.viality_dialog_subtitle;
      MaterialTextView vialityDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vialityDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.viality_dialog_title;
      MaterialTextView vialityDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (vialityDialogTitle == null) {
        break missingId;
      }

      return new VialityDialogBinding((CardView) rootView, vialityDialogSubtitle,
          vialityDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
