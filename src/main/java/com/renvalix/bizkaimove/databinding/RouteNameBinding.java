/*
 * Binds the route-name section: a ConstraintLayout with a title, a TextInputLayout and a
 * TextInputEditText. NewRouteActivityBinding.bind passes the found include_name view to bind here.
 * The section can also be inflated on its own through inflate. bind checks its three views in
 * order and throws for the first one missing.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class RouteNameBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its TextInputLayout are looked up separately by their own ids. Both must
   * exist under this root.
   */
  @NonNull
  public final TextInputEditText inputTextNewRouteName;

  @NonNull
  public final TextInputLayout textInputLayoutRouteActivityName;

  @NonNull
  public final TextView textViewNewRouteNameTitle;

  private RouteNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputTextNewRouteName,
      @NonNull TextInputLayout textInputLayoutRouteActivityName,
      @NonNull TextView textViewNewRouteNameTitle) {
    this.rootView = rootView;
    this.inputTextNewRouteName = inputTextNewRouteName;
    this.textInputLayoutRouteActivityName = textInputLayoutRouteActivityName;
    this.textViewNewRouteNameTitle = textViewNewRouteNameTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params, because attach is false here.
    // addView below does any attaching, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.route_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteNameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The edit text is checked first, then its layout, then the title. The first null decides
    // which id the message names.
    missingId: {
      id = R.id.input_text_new_route_name;
      TextInputEditText inputTextNewRouteName = ViewBindings.findChildViewById(rootView, id);
      if (inputTextNewRouteName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_route_activity_name;
      TextInputLayout textInputLayoutRouteActivityName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRouteActivityName == null) {
        break missingId;
      }

      id = R.id.text_view_new_route_name_title;
      TextView textViewNewRouteNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewRouteNameTitle == null) {
        break missingId;
      }

      // When called from NewRouteActivityBinding, the included view passed in must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new RouteNameBinding((ConstraintLayout) rootView, inputTextNewRouteName,
          textInputLayoutRouteActivityName, textViewNewRouteNameTitle);
    }
    // The exception escapes to the caller. When bind runs for the enclosing new-route screen, that
    // screen's bind fails with this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
