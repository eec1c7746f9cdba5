/*
 * Binds the blank_fragment layout, exposing only its ConstraintLayout root and no child views.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

public final class BlankFragmentBinding {
  private final ConstraintLayout rootView;

  private BlankFragmentBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BlankFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlankFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups that can fail, the only check is for a null rootView, reported as a
   * NullPointerException with the message rootView. A root that is not a ConstraintLayout fails at
   * the cast.
   */
  public static BlankFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlankFragmentBinding((ConstraintLayout) rootView);
  }
}
