/*
 * Gives typed access to the alert_info_window layout: a CardView root with the text views balizas
 * and retraso. Callers either inflate a fresh tree or bind an existing one, and both paths end in
 * bind. bind checks balizas first and then retraso, and reports the first missing id by its
 * resource name through a NullPointerException.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class AlertInfoWindowBinding {
  private final CardView rootView;

  public final MaterialTextView balizas;

  public final MaterialTextView retraso;

  private AlertInfoWindowBinding(CardView rootView, MaterialTextView balizas,
      MaterialTextView retraso) {
    this.rootView = rootView;
    this.balizas = balizas;
    this.retraso = retraso;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: inflates the tree detached with a null parent, leaving the placement of
   * getRoot() to the caller.
   */
  public static AlertInfoWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertInfoWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertInfoWindowBinding bind(View rootView) {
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

      // Reached only when both lookups succeeded; the root is cast to CardView without a check.
      return new AlertInfoWindowBinding((CardView) rootView, balizas, retraso);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
