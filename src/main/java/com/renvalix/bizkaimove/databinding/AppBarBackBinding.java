/*
 * Binds the app_bar_back layout, an AppBarLayout root holding two ImageButtons, a MaterialTextView
 * and a Toolbar. It is used on its own through inflate, and it is also nested: ActivitySideBinding
 * and CameraListFragmentBinding pass their included view to its bind. bind resolves the four
 * children in the order appBarIcon, imageViewAppBar, textViewToolbarBack, toolbar_back. It stops
 * at the first one that is absent and throws with that id's resource name.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class AppBarBackBinding {
  private final AppBarLayout rootView;

  public final ImageButton appBarIcon;

  public final ImageButton imageViewAppBar;

  public final MaterialTextView textViewToolbarBack;

  public final Toolbar toolbarBack;

  private AppBarBackBinding(AppBarLayout rootView, ImageButton appBarIcon,
      ImageButton imageViewAppBar, MaterialTextView textViewToolbarBack,
      Toolbar toolbarBack) {
    this.rootView = rootView;
    this.appBarIcon = appBarIcon;
    this.imageViewAppBar = imageViewAppBar;
    this.textViewToolbarBack = textViewToolbarBack;
    this.toolbarBack = toolbarBack;
  }

  public AppBarLayout getRoot() {
    return rootView;
  }

  public static AppBarBackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the tree detached and adds it to parent only on request, so parent must be non-null
   * when attachToParent is true.
   */
  public static AppBarBackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When an enclosing binding calls this, rootView is the included view itself, so it must be an
   * AppBarLayout for the final cast to succeed. Any exception thrown here propagates out of the
   * enclosing bind.
   */
  public static AppBarBackBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarIcon;
      ImageButton appBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (appBarIcon == null) {
        break missingId;
      }

      id = R.id.imageViewAppBar;
      ImageButton imageViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppBar == null) {
        break missingId;
      }

      id = R.id.textViewToolbarBack;
      MaterialTextView textViewToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      Toolbar toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      return new AppBarBackBinding((AppBarLayout) rootView, appBarIcon, imageViewAppBar,
          textViewToolbarBack, toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
