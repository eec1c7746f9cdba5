/*
 * Binds the menu_item layout, a ConstraintLayout root holding one AppCompatTextView. The root is
 * exposed twice, through getRoot and through menuItemConstraintLayout. Only the text view is
 * searched for by id, and bind throws naming that id when it is absent.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menuItemConstraintLayout;

  @NonNull
  public final AppCompatTextView menuItemTextView;

  private MenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuItemConstraintLayout,
      @NonNull AppCompatTextView menuItemTextView) {
    this.rootView = rootView;
    this.menuItemConstraintLayout = menuItemConstraintLayout;
    this.menuItemTextView = menuItemTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // This field is the root itself, so it needs no lookup or null check; if the root is not a
      // ConstraintLayout the cast throws ClassCastException here, before id is set.
      ConstraintLayout menuItemConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.menuItemTextView;
      AppCompatTextView menuItemTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (menuItemTextView == null) {
        break missingId;
      }

      // rootView and menuItemConstraintLayout end up as the same object, so a change made through
      // either field affects the one view.
      return new MenuItemBinding((ConstraintLayout) rootView, menuItemConstraintLayout,
          menuItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
