/*
 * Binds the modal_help layout, whose root is a NestedScrollView holding a ConstraintLayout
 * container and a body TextView. The inflate methods build the tree and pass it to bind. bind
 * checks both children and either returns a binding with every field set or throws with the name
 * of the first missing one.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class ModalHelpBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView modalHelpBody;

  @NonNull
  public final ConstraintLayout modalHelpContainer;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private ModalHelpBinding(@NonNull NestedScrollView rootView, @NonNull TextView modalHelpBody,
      @NonNull ConstraintLayout modalHelpContainer) {
    this.rootView = rootView;
    this.modalHelpBody = modalHelpBody;
    this.modalHelpContainer = modalHelpContainer;
  }

  /**
   * The root is typed as NestedScrollView, matching the cast in bind.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached; true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.modal_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalHelpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // The body is looked up before the container, so with both missing the message names
      // modal_help_body.
      id = R.id.modal_help_body;
      TextView modalHelpBody = ViewBindings.findChildViewById(rootView, id);
      if (modalHelpBody == null) {
        break missingId;
      }

      id = R.id.modal_help_container;
      // The container is found by id under the root rather than taken as the root, so it must
      // carry modal_help_container in the layout.
      ConstraintLayout modalHelpContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (modalHelpContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even when both
      // children exist.
      return new ModalHelpBinding((NestedScrollView) rootView, modalHelpBody, modalHelpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
