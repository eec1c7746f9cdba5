/*
 * Binds the alert_dialog layout, whose root is a CardView holding two MaterialTextViews, balizas
 * and retraso. inflate creates the view tree and hands it to bind. bind resolves each text view by
 * id in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class AlertDialogBinding {
  private final CardView rootView;

  public final MaterialTextView balizas;

  public final MaterialTextView retraso;

  private AlertDialogBinding(CardView rootView, MaterialTextView balizas,
      MaterialTextView retraso) {
    this.rootView = rootView;
    this.balizas = balizas;
    this.retraso = retraso;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attachment happens through addView only when it is
    // requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertDialogBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.balizas;
      MaterialTextView balizas = ViewBindings.findChildViewById(rootView, id);
      if (balizas == null) {
        break missingId;
      }

      id = R.id.retraso;
      MaterialTextView retraso = ViewBindings.findChildViewById(rootView, id);
      if (retraso == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a CardView; any other root type raises a
      // ClassCastException here.
      return new AlertDialogBinding((CardView) rootView, balizas, retraso);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
