/*
 * Binds the simple_list_item layout, a ConstraintLayout root with one TextView,
 * menu_item_textView, exposed as menuItemTextView. inflate creates the tree, and bind finds the
 * text view, throwing if it is missing, before wrapping the root.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class SimpleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuItemTextView;

  private SimpleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuItemTextView) {
    this.rootView = rootView;
    this.menuItemTextView = menuItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate(inflater, parent, false) still lets parent supply layout parameters for the
    // root while leaving it unattached. Passing true adds it at once with addView, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Only one id is checked, so a failure here always names menu_item_textView.
      id = R.id.menu_item_textView;
      TextView menuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTextView == null) {
        break missingId;
      }

      return new SimpleListItemBinding((ConstraintLayout) rootView, menuItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
